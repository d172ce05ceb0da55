/*
 * Callback interface with one method, which receives a chosen Photo.
 */
package unnamed;

import com.ralnetec.models.Photo;

public interface PhotoSelectListener {
    public void onPhotoSelected(Photo photo);
}
