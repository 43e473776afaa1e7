package android.databinding;

/**
 * Stand-in for the data binding runtime's DynamicUtil, which the served library 1.3.1 lacks: only
 * the safeUnbox calls that the committed bindings make. A null unboxes to the type's default.
 */
public class DynamicUtil {
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }
}
