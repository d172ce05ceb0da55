/*
 * Holds the photos in the order they were added and refreshes the grid on every change; clear
 * followed by addItems replaces the results, while addItems alone appends. A null list makes
 * addAll throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnetec.models.Photo;
import com.ralnetec.views.ImageTile;

import java.util.ArrayList;
import java.util.List;

/**
 * The image search's grid: one ImageTile per found photo.
 */
public class ImageSearchAdapter extends BaseAdapter {

    final Context context;
    final List<Photo> photos = new ArrayList<>();

    public ImageSearchAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        photos.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<Photo> items) {
        photos.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Photo getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is cleared or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageTile is reused; any other view, or null, gets a new tile, and setPhoto
        // rebinds it either way.
        ImageTile tile = convertView instanceof ImageTile ? (ImageTile) convertView : new ImageTile(context);
        tile.setPhoto(getItem(position));
        return tile;
    }
}
