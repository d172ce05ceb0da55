/*
 * Turns a tap on a photo tile in ImageSearchDialog into a selection. The tile's photo goes into
 * the dialog's selectedPhoto, then selectPhoto passes it to the listener and dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralnetec.views.ImageTile;

class ImageSearchItemClickListener implements AdapterView.OnItemClickListener {

    final ImageSearchDialog dialog;

    ImageSearchItemClickListener(ImageSearchDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ImageTile tile = (ImageTile)view;

        // select photo
        dialog.selectedPhoto = tile.getPhoto();
        dialog.selectPhoto();
    }
}
