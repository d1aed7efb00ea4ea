/*
 * Plays one video: the videoUrl extra is parsed into a URI and set on the VideoView. A
 * MediaController is anchored to the view, and playback starts at once.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Map;

import vellenor.dreamapps.ir.koobbashim.R;

public class VideoActivity extends Activity {
    private VideoView videoView;
    private Map<String, String> headers = new HashMap<>();

    String videoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video);

        videoView = findViewById(R.id.video);
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // getString returns null when the extras lack a videoUrl key.
            videoUrl    = extras.getString("videoUrl");
        }
        Uri uri = Uri.parse(videoUrl);
        videoView.setVideoURI(uri);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();

    }
}
