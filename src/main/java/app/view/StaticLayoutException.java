package app.view;

/**
 * Thrown by StaticLayoutBuilder when the layout cannot be built; the cause is the original failure.
 */
public final class StaticLayoutException
	extends Exception
{

	public StaticLayoutException(final Throwable cause)
	{
		super("Error thrown initializing StaticLayout " + cause.getMessage(), cause);
	}

}
