package k;

import android.view.InflateException;
import android.view.MenuItem;

import java.lang.reflect.Method;

/**
 * Menu item click listener that calls a named method of a handler object by reflection.
 */
public final class i_2 implements MenuItem.OnMenuItemClickListener {
    public static final Class[] c = {MenuItem.class};
    public final Object a;
    public final Method b;

    public i_2(Object handler, String methodName) {
        a = handler;
        final Class<?> handlerClass = handler.getClass();

        try {
            // Only a public method taking exactly one MenuItem matches. A missing one fails at
            // construction as InflateException.
            b = handlerClass.getMethod(methodName, c);
        } catch (Exception e) {
            throw new InflateException("Couldn't resolve menu item onClick handler "
                    + methodName + " in class " + handlerClass.getName(), e);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            // A boolean-returning handler decides whether the click is consumed. Any other return
            // type counts as handled.
            if (b.getReturnType() == Boolean.TYPE) {
                return (Boolean) b.invoke(a, item);
            } else {
                b.invoke(a, item);
                return true;
            }
        } catch (Exception e) {
            // Reflection failures, including exceptions thrown by the handler itself, surface
            // wrapped in RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
