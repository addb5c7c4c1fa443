/*
 * Binds CategoryItem rows to the category_item layout: the row's background colour, icon and
 * title, plus the key written into textViewVersion. All rows share one click listener taken from
 * CategoriAsset, which tells rows apart only by the key text bound here.
 */
package category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.paketgameedukasianak.CategoriAsset;
import com.quatatra.paketgameedukasianak.R;

import java.util.ArrayList;

/**
 * Rows of CategoriAsset: picture, title and the key, which the row's click listener reads back
 * from textViewVersion.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final ArrayList<CategoryItem> items;

    public CategoryAdapter(ArrayList<CategoryItem> items) {
        this.items = items;
    }

    /**
     * Looks the three views up once per row so that binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView key;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.category_icon);
            title = itemView.findViewById(R.id.category_title);
            key = itemView.findViewById(R.id.textViewVersion);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_item, parent, false);
        // The static listener is read once, when a row is created and not on each bind, so it must
        // already be set when the list first lays out.
        row.setOnClickListener(CategoriAsset.itemClickListener);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        // With a null theme, the colour resource is resolved as it is declared.
        holder.itemView.setBackgroundColor(
                holder.itemView.getResources().getColor(item.colorResId, null));
        holder.icon.setImageResource(item.iconResId);
        holder.title.setText(item.title);
        // A plain String: CategoriAsset casts getText() back to String.
        holder.key.setText(item.key);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
