/*
 * Binds a menu item click to a public method on a handler object, found by name, that takes one
 * MenuItem argument. The constructor resolves the method once, so a bad name fails during
 * inflation. Each click then invokes the method reflectively.
 */
package menu;

import android.view.InflateException;
import android.view.MenuItem;

import java.lang.reflect.Method;

/**
 * Menu item click listener that calls a named method of a handler object by reflection.
 */
public final class InflatedOnMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public static final Class[] PARAM_TYPES = {MenuItem.class};
    public final Object handler;
    public final Method method;

    public InflatedOnMenuItemClickListener(Object handler, String methodName) {
        this.handler = handler;
        final Class<?> handlerClass = handler.getClass();

        try {
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // is exactly MenuItem.
            method = handlerClass.getMethod(methodName, PARAM_TYPES);
        } catch (Exception e) {
            throw new InflateException("Couldn't resolve menu item onClick handler "
                    + methodName + " in class " + handlerClass.getName(), e);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            // A handler returning primitive boolean decides whether the click is consumed. Any
            // other return type counts as consumed.
            if (method.getReturnType() == Boolean.TYPE) {
                return (Boolean) method.invoke(handler, item);
            } else {
                method.invoke(handler, item);
                return true;
            }
        } catch (Exception e) {
            // Reflection failures and exceptions thrown inside the handler both surface as
            // unchecked exceptions.
            throw new RuntimeException(e);
        }
    }
}
