/*
 * Android application class that saves its running instance in a static field so code without a
 * Context can reach it.
 */
package obtarel.vidhalay.rcischool;

public class Application extends android.app.Application {
    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
