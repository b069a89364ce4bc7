/*
 * Stand-in for the old support library's ContextCompat, whose getColor and getDrawable uCrop calls
 * (see android.support.v7.app.AppCompatActivity): AndroidX's class under the old name.
 */
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
}
