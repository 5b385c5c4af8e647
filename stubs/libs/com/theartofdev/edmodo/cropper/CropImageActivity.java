// Stand-in for Android-Image-Cropper's crop screen (com.theartofdev.edmodo.cropper, not served
// here), declared in the app's manifest as the library asks: it crops nothing and hands the image
// it was opened with back as the crop (RESULT_OK, the same Uri).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().setData(getIntent().getData()));
        finish();
    }
}
