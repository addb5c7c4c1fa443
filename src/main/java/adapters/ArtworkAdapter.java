/*
 * Turns each saved file name into a row by decoding that file from the app's MyArtwork folder into
 * a small bitmap. onBindViewHolder calls the one decode helper twice. The first pass reads only
 * the picture's size, and the second decodes at the power of two picked from that size. The rows
 * read from the list given to the constructor, so its size and order are what the RecyclerView
 * shows.
 */
package adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.paketgameedukasianak.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Rows of MyArtworksActivity: a thumbnail of each saved picture in the MyArtwork folder and its
 * file name.
 */
public class ArtworkAdapter extends RecyclerView.Adapter<ArtworkAdapter.ViewHolder> {

    /** Longest side of a thumbnail, in pixels, before it is scaled into its view. */
    private static final int THUMB_SIZE = 256;

    /**
     * Kept as passed, not copied, so later changes to it show only once the RecyclerView is told
     * of them.
     */
    private final ArrayList<String> fileNames;
    public OnItemClickListener onItemClickListener;

    /** Set by MyArtworksActivity; declares nothing to call. */
    public interface OnItemClickListener {
    }

    public ArtworkAdapter(ArrayList<String> fileNames) {
        this.fileNames = fileNames;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.artwork_thumbnail);
            name = itemView.findViewById(R.id.artwork_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.artwork_item, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String fileName = fileNames.get(position);
        // This is the folder SelectDrawingActivity saves into; a missing file makes decode return
        // null, which leaves the thumbnail empty.
        File file = new File(holder.itemView.getContext().getExternalFilesDir("MyArtwork"), fileName);
        // Read the size first, then decode at the power of two that keeps it near THUMB_SIZE.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        int sampleSize = 1;
        // Example: for a 1024x768 file, 1024/2=512 and 1024/4=256 are both at least 256, so
        // sampleSize rises to 4, where 1024/8=128 ends the loop; the thumbnail decodes at 256x192.
        // Sizes of zero or less end the loop at once, leaving sampleSize at 1.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= THUMB_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        holder.thumbnail.setImageBitmap(decode(file, options));
        holder.name.setText(fileName);
    }

    /** Null when the file cannot be read or is no picture. */
    private static Bitmap decode(File file, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return fileNames.size();
    }
}
