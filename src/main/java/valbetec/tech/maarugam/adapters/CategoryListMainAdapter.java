/*
 * Shows categories in a RecyclerView, one row_category row per Category with its name and an icon,
 * and reports a tapped row to the OnCategoryClickListener given at construction. setCategories
 * replaces the whole list and asks the view to redraw. RecyclerView then calls getItemCount,
 * onCreateViewHolder for each new row and onBindViewHolder to fill a row for a position. Icons
 * load through Glide from the server's base address followed by the icon value, and the holder's
 * views are filled by Butter Knife.
 */
package valbetec.tech.maarugam.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import valbetec.tech.maarugam.R;
import valbetec.tech.maarugam.model.category.Category;
import valbetec.tech.maarugam.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CategoryListMainAdapter extends RecyclerView.Adapter {

    private static final String TAG = Logger.makeTag(CategoryListMainAdapter.class);
    /**
     * Starts empty, so the list shows no rows until setCategories is called.
     */
    private List<Category> categories = new ArrayList<>();
    OnCategoryClickListener listener;
    private Context context;

    public interface OnCategoryClickListener {
        void onCategoryClick(Category category);
    }

    public CategoryListMainAdapter(Context context, OnCategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Guard so that a null list counts as zero rows instead of throwing.
        if (this.categories == null) {
            this.categories = new ArrayList<>();
        }

        return this.categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_category, parent, false);

        return new CategoryListMainAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        try {
            final Category category = this.categories.get(position);
            holder.txtName.setText(category.name);
            // With a null or empty icon name, the row shows the launcher image and nothing is
            // loaded.
            if (TextUtils.isEmpty(category.icon)) {
                holder.imgIcon.setImageResource(R.mipmap.ic_launcher);
            } else {
                // ALL caches the image on disk in both original and transformed form, and HIGH
                // moves the request ahead of lower-priority loads. For example, icon "a.png" is
                // requested as the base address followed by "a.png".
                Glide.with(this.context).load("http://directory.example/demo/" + category.icon).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(holder.imgIcon);
            }

            // The listener is set again on every bind, so a recycled row reports the category now
            // at its position, captured as a final local.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCategoryClick(category);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * A null argument becomes an empty list. Otherwise the caller's list itself is kept, so later
     * changes to it show up on the next redraw.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories == null ? new ArrayList<Category>() : categories;
        // notifies the adapter's observers that the data set changed
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtName)
        AppCompatTextView txtName;
        @BindView(R.id.imgIcon)
        AppCompatImageView imgIcon;

        /**
         * Hides RecyclerView.ViewHolder.itemView with a field holding the same row view.
         */
        public View itemView;

        MyViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Butter Knife fills txtName and imgIcon here through the matching _ViewBinding class,
            // so the row layout must contain both ids.
            ButterKnife.bind(this, this.itemView);
        }
    }
}
