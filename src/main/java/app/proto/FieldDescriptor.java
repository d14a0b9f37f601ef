/*
 * Holds a name together with a raw property map. Equality and hashing use both fields, so two
 * descriptors match only when the names and the maps are equal. The factory builds a descriptor
 * with an empty map.
 */
package app.proto;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor
{

	public final String name;

	public final Map properties;

	public FieldDescriptor(final Map properties, final String name)
	{
		this.name = name;
		this.properties = properties;
	}

	public static FieldDescriptor of(final String name)
	{
		return new FieldDescriptor(Collections.emptyMap(), name);
	}

	@Override
	public final boolean equals(final Object object)
	{
		if (this == object)
		{
			return true;
		}

		if (!(object instanceof FieldDescriptor))
		{
			return false;
		}

		final FieldDescriptor that;

		that = (FieldDescriptor) object;

		// Both fields must be non-null, because equals and hashCode dereference each one. The
		// whole map is compared, which keeps this consistent with the hash below.
		return this.name.equals(that.name) && this.properties.equals(that.properties);
	}

	@Override
	public final int hashCode()
	{
		return (this.name.hashCode() * 31) + this.properties.hashCode();
	}

	@Override
	public final String toString()
	{
		return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
	}

}
