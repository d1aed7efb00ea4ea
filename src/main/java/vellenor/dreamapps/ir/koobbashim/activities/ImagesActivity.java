/*
 * Shows one image whose URL comes from the "videoUrl" extra, loaded into the poster view through
 * PicassoImageDownloader.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.helper.PicassoImageDownloader;
import vellenor.dreamapps.ir.koobbashim.utility.App;

public class ImagesActivity extends Activity {
    String imageUrl;
    ImageView posterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        posterView = findViewById(R.id.poster_image_view);
        Bundle extras = getIntent().getExtras();
        // With no extras, imageUrl stays null and is still passed to the downloader.
        if (extras != null)
            imageUrl = extras.getString("videoUrl");
        // Loads with App.context rather than this activity, and passes null as the last argument.
        PicassoImageDownloader.setImageBackground(App.context, posterView, imageUrl, null);
    }
}
