/*
 * Shows the entries of a category in a RecyclerView, one row_item row per CategoryItem with its
 * name, business name, address, phone and photo. A tapped entry is handed to the
 * OnItemClickListener passed in. setItems swaps in a new list and redraws, after which
 * RecyclerView calls getItemCount, onCreateViewHolder and onBindViewHolder for each position.
 * Photos load through Glide from the base address followed by the item's photo value.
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
import valbetec.tech.maarugam.model.category.CategoryItem;
import valbetec.tech.maarugam.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ItemsListMainAdapter extends RecyclerView.Adapter {

    private static final String TAG = Logger.makeTag(ItemsListMainAdapter.class);
    /**
     * Starts empty, so no rows show until setItems is called.
     */
    private List<CategoryItem> items = new ArrayList<>();
    OnItemClickListener listener;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(CategoryItem category);
    }

    public ItemsListMainAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Guard so that a null list counts as zero rows.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item, parent, false);

        return new ItemsListMainAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        final CategoryItem item = this.items.get(position);

        // An empty or null business name hides its view with GONE, so the row closes up instead of
        // leaving a blank line. VISIBLE is set again in the other branch because a recycled holder
        // may still be hidden from an earlier item.
        if (TextUtils.isEmpty(item.businessName)) {
            holder.txtBusinessName.setVisibility(View.GONE);
        } else {
            holder.txtBusinessName.setVisibility(View.VISIBLE);
            holder.txtBusinessName.setText(item.businessName);
        }

        // Same visibility rule for the name view.
        if (TextUtils.isEmpty(item.name)) {
            holder.txtName.setVisibility(View.GONE);
        } else {
            holder.txtName.setVisibility(View.VISIBLE);
            holder.txtName.setText(item.businessName);

        }

        // These texts are set on every bind whatever the visibility, so a recycled row keeps no
        // text from its previous item; a null value shows as empty text.
        holder.txtName.setText(item.name);
        holder.txtAddress.setText(item.address);
        holder.txtPhone.setText(item.phone);

        // Unlike the category icon, there is no fallback here. The request always uses the base
        // address followed by item.photo, is cached on disk in all forms and runs at high
        // priority.
        Glide.with(this.context).load("http://directory.example/demo/" + item.photo).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(holder.imgPhoto);
        // Set again on each bind, so a recycled row reports the item now at its position, held in
        // the final local.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }


    public void setItems(List<CategoryItem> items) {
        // A null argument becomes an empty list; otherwise the caller's list itself is kept, not a
        // copy.
        this.items = items == null ? new ArrayList<CategoryItem>() : items;
        // notifies the adapter's observers that the data set changed
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtName)
        AppCompatTextView txtName;
        @BindView(R.id.txtBusinessName)
        AppCompatTextView txtBusinessName;
        @BindView(R.id.txtAddress)
        AppCompatTextView txtAddress;
        @BindView(R.id.txtPhone)
        AppCompatTextView txtPhone;
        @BindView(R.id.imgPhoto)
        AppCompatImageView imgPhoto;

        public View itemView;

        MyViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Butter Knife fills all five view fields here through the matching _ViewBinding
            // class, so row_item must contain every id.
            ButterKnife.bind(this, this.itemView);
        }
    }
}
