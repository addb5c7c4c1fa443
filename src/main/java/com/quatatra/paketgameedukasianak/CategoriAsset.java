/*
 * Shows the drawing categories as a two-column grid and opens the drawing screen for the one that
 * is tapped. onCreate inflates its layout into baseView from AppBaseActivity and builds one
 * CategoryItem per entry of CategoryData's parallel arrays for CategoryAdapter. The grid, the item
 * list and the click listener are stored in public static fields. CategoryClickListener reads the
 * grid back from them to find the tapped row and passes that row's key to SelectDrawingActivity.
 */
package com.quatatra.paketgameedukasianak;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import category.CategoryAdapter;
import category.CategoryData;
import category.CategoryItem;

public class CategoriAsset extends AppBaseActivity {

    public static ArrayList<CategoryItem> categories;
    public static RecyclerView categoryRecycler;
    public static View.OnClickListener itemClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate konten asli
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.category_activity, baseView);

        // Tombol back: kembali ke Activity sebelumnya
        ImageView cBack = findViewById(R.id.aSelect_btnBack);
        // The back arrow just finishes this activity, returning to whatever started it.
        cBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        itemClickListener = new CategoryClickListener(this);

        categoryRecycler = findViewById(R.id.my_recycler_view);
        categoryRecycler.setHasFixedSize(true);
        // Two columns per row, with the item count taken from CategoryData.
        categoryRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        categoryRecycler.setItemAnimator(new DefaultItemAnimator());

        categories = new ArrayList<>();
        // Index i reads the same position from all four arrays, so keys, iconResIds and
        // colorResIds need at least as many entries as titles, in the same order.
        for (int i = 0; i < CategoryData.titles.length; i++) {
            categories.add(new CategoryItem(
                    CategoryData.titles[i],
                    CategoryData.keys[i],
                    CategoryData.iconResIds[i],
                    CategoryData.colorResIds[i]
            ));
        }

        CategoryAdapter categoryAdapter = new CategoryAdapter(categories);
        categoryRecycler.setAdapter(categoryAdapter);

        // If the font asset cannot be loaded, the stack trace is printed and the title keeps its
        // default typeface.
        try {
            TextView tvTitle = findViewById(R.id.tvTitle);
            Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/BAUHS93.ttf");
            tvTitle.setTypeface(myfont);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class CategoryClickListener implements View.OnClickListener {
        private CategoryClickListener(Context context) {
        }

        @Override
        public void onClick(View view) {
            // The tapped row is located through its adapter position, and its key is read back
            // from the text of that row's textViewVersion view.
            int selectedItemPosition = categoryRecycler.getChildAdapterPosition(view);
            RecyclerView.ViewHolder viewHolder =
                    categoryRecycler.findViewHolderForLayoutPosition(selectedItemPosition);
            TextView textViewKey = viewHolder.itemView.findViewById(R.id.textViewVersion);
            String selectedKey = (String) textViewKey.getText();


            int iconResId = 0;
            int i = 0;
            while (i < CategoryData.keys.length) {
                if (selectedKey.equals(CategoryData.keys[i])) {
                    iconResId = CategoryData.iconResIds[i];
                }
                i++;
            }

            Intent drawIntent = new Intent(CategoriAsset.this, SelectDrawingActivity.class);
            // The key travels as the "constans" extra, so SelectDrawingActivity receives the same
            // string that appears in CategoryData.keys.
            drawIntent.putExtra("constans", selectedKey);
            startActivity(drawIntent);
        }
    }
}
