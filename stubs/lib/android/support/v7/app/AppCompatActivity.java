/*
 * Stand-in for the old support library's AppCompatActivity: uCrop 2.2.0 (the only uCrop on Maven
 * Central) is built on it, there is no Jetifier here, and the served support library can't run
 * beside AndroidX (its resources clash with AndroidX's). Without it UCrop.start cannot even name
 * UCropActivity. It is AndroidX's class under the old name.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
