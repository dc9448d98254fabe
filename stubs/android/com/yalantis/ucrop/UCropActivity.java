// Stand-in for io.github.lucksiege:ucrop's crop screen (not served). It shows no cropping UI: it
// decodes the source picture (through the image engine when one is set), writes it as JPEG to the
// destination Uri and returns RESULT_OK with the output Uri and size, or RESULT_ERROR.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (UCrop.imageEngine != null && input != null) {
            UCrop.imageEngine.loadImage(this, input, 2048, 2048, bitmap -> finishWith(bitmap, input, output));
        } else {
            finishWith(null, input, output);
        }
    }

    private void finishWith(Bitmap bitmap, Uri input, Uri output) {
        try {
            if (bitmap == null && input != null) {
                try (InputStream in = getContentResolver().openInputStream(input)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            if (bitmap == null || output == null) {
                throw new IllegalStateException("picture could not be read");
            }
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent result = new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, bitmap.getWidth())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, bitmap.getHeight());
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
