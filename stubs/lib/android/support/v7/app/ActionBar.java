/*
 * Stand-in for the old support library's ActionBar (see AppCompatActivity beside it): the one call
 * uCrop's screen makes, handed on to AndroidX's action bar.
 */
package android.support.v7.app;

public class ActionBar {
    private final androidx.appcompat.app.ActionBar bar;

    ActionBar(androidx.appcompat.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayShowTitleEnabled(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }
}
