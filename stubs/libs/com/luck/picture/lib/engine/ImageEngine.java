// Stand-in for PictureSelector (com.luck.picture.lib, old API, not served here): only the members
// this app calls. The image loader handed to the selector; the stand-in selector shows no images of
// its own (the system picker does), so it asks nothing of it.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
