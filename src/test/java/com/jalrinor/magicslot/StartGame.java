/*
 * Launches the app's launcher activity under Robolectric with native graphics, draws its window
 * into a bitmap and writes that as a PNG under target. launch first registers every raw resource
 * as a playable media source, then builds the activity, runs pending main-looper tasks and returns
 * it for start to draw.
 */
package com.jalrinor.magicslot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the game in Robolectric, its host here, and saves a picture of the screen:
 * mvn -q test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

    /**
     * Robolectric's media player plays only the data sources it was told of: tell it of each sound.
     */
    static void addSounds(Context context) throws IllegalAccessException {
        for (Field sound : R.raw.class.getFields()) {
            // The URI uses the resource's integer id, read statically from the R.raw field, so a
            // new sound in res/raw needs no change here.
            String source = "android.resource://" + context.getPackageName() + "/" + sound.getInt(null);
            // MediaInfo(100, 0) gives each sound a 100 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    /**
     * Launches the manifest's launcher activity, as a device would.
     */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        addSounds(context);
        // This is null when the manifest declares no launcher activity, and the next line then
        // fails.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and makes it visible.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs tasks posted to the main thread during setup, so the picture shows their effects.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void start() throws Exception {
        View screen = launch().getWindow().getDecorView();
        // createBitmap throws if the decor view was never laid out and is zero wide or high.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // Relative to the working directory, which under Maven is the project folder.
        File file = new File("target/screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the game's screen to " + file);
    }
}
