/*
 * Builds one pager page. onCreateView inflates the layout and finds the RecyclerView.
 * onViewCreated gives it a horizontal, non-scrolling CustomGridLayoutManager, reads the frames
 * from the arguments and attaches an empty FrameAdapter. A one-shot global layout listener then
 * splits the list's width evenly among the frames, stores those sizes on the adapter and only then
 * fills it, so binding sees the final sizes. The fields are public so code outside the class can
 * reach the list, the adapter and its holders.
 */
package zensaria.custom.glide;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Payload;

import ads.core.SimpleItemClickCallback;

import ads.res.DimenIds;
import ads.core.handler.DrawableIds;
import ads.res.LayoutIds;
import ads.res.ViewIds;

import app.shared.data.local.store.prefs.AppPrefs;

import ui.click.frame.ScrollClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import zensaria.custom.CustomGridLayoutManager;

/**
 * Shows the Payload list stored under "FRAME_DATA" in a RecyclerView. Cell sizes and items are set
 * only after the list has been laid out.
 */
public class GridMultiFramerScrollPagerFrameFragment extends Fragment {
    /**
     * Set in onViewCreated from the arguments; the layout listener copies it into the adapter.
     */
    public List<Payload> frames;
    public RecyclerView recyclerView;
    public FrameAdapter frameAdapter;
    public View rootView;

    /**
     * A fragment needs a public no-argument constructor so the framework can re-create it; the
     * frames arrive only through the arguments Bundle.
     */
    public GridMultiFramerScrollPagerFrameFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        this.rootView = inflater.inflate(LayoutIds.lib_fragment_frame, container, false);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(ViewIds.recycler_list_frame);
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Orientation 0 lays the cells out in a row. Scrolling is turned off because the cells are
        // sized to fill the list's width together.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(this.getContext(), 0);
        layoutManager.scrollEnabled = false;
        layoutManager.setReverseLayout(false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(false);
        // If "FRAME_DATA" is absent, frames is null and frames.size() below throws a
        // NullPointerException.
        this.frames = (List<Payload>) this.getArguments().getSerializable("FRAME_DATA");
        // The adapter starts with an empty items list, so the list shows nothing until the layout
        // listener fills it.
        this.frameAdapter = new FrameAdapter(this.getContext(), this.recyclerView);
        // No callback is set, so every ScrollClickListener created in onBindViewHolder gets a null clickListener.
        this.frameAdapter.clickListener = null;
        this.recyclerView.setAdapter(this.frameAdapter);
        this.frames.size();
        // Width and height are known only after layout, so sizing the cells and filling the
        // adapter wait for a global layout pass.
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int margin = getResources().getDimensionPixelSize(DimenIds.no_space);
                int horizontalSpace = recyclerView.getWidth();
                int verticalSpace = recyclerView.getHeight();
                // Example: a 1080 px wide list with 3 frames and a margin of 0 gives 1080 / 3 - 0
                // = 360 px per cell. Math.max keeps an empty list from dividing by zero.
                int cellWidth = horizontalSpace / Math.max(1, frames.size()) - margin;
                // The row is a single line, so each cell takes the list's full height less the
                // margin.
                int cellHeight = verticalSpace - margin;
                FrameAdapter adapter = frameAdapter;
                List<Payload> list = frames;
                adapter.itemWidth = cellWidth;
                adapter.itemHeight = cellHeight;
                // Frame and item sizes are set to the same values here; only onBindViewHolder
                // treats them differently.
                adapter.frameWidth = cellWidth;
                adapter.frameHeight = cellHeight;
                // The constructor always sets items, so this runs only if items was set to null
                // later.
                if (adapter.items == null) {
                    adapter.items = new ArrayList<>();
                }

                // addAll appends rather than replaces, so each run of this listener adds the whole
                // list again.
                adapter.items.addAll(list);
                // notify the adapter's observers of the new data
                adapter.notifyDataSetChanged();
                // Removing the listener inside its own callback makes the sizing and filling run
                // on the first layout pass only.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Rect bound = new Rect();
                recyclerView.getGlobalVisibleRect(bound);
            }
        });
    }

    /**
     * A non-static inner class, so each adapter keeps a reference to its fragment. Cell sizes stay
     * 0 until the layout listener sets them, and items stay empty until the same moment, so binds
     * only happen once the sizes are known.
     */
    public class FrameAdapter extends RecyclerView.Adapter {
        public List<Payload> items;
        public int itemWidth = 0;
        public int itemHeight = 0;
        public int frameWidth = 0;
        public int frameHeight = 0;
        public SimpleItemClickCallback clickListener;
        public Context context;

        public FrameAdapter(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.items = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            // Counts items, not the fragment's frames, so the count is 0 until onGlobalLayout
            // copies the frames in.
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder always returns a FrameViewHolder.
            FrameViewHolder viewHolder = (FrameViewHolder) holder;
            Payload item = (Payload) this.items.get(position);
            // Division runs first on integers: a frameWidth of 100 gives 100 / 3 * 2 = 66, not 67.
            viewHolder.imageView.getLayoutParams().width = this.frameWidth / 3 * 2;
            viewHolder.imageView.getLayoutParams().height = this.frameHeight / 3 * 2;
            // The cell root takes the size computed in onGlobalLayout, and the image inside it
            // takes two thirds of the frame size.
            viewHolder.rootLayout.getLayoutParams().width = this.itemWidth;
            viewHolder.rootLayout.getLayoutParams().height = this.itemHeight;
            Context context = this.context;
            ImageView ViewTarget = viewHolder.imageView;
            // A null entry in frames fails here, after the cell is resized but before the image is
            // set.
            Objects.requireNonNull(item);
            int resID = DrawableIds.zensaria_bg_null;
            // The same drawable id fills both of the last two arguments, and the source argument
            // is null.
            AppPrefs.loadImage(context, ViewTarget, null, resID, resID);
            // A new listener is made on each bind and captures the position at bind time.
            viewHolder.rootLayout.setOnClickListener(new ScrollClickListener(this, viewHolder, position, item));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false so RecyclerView can add and recycle the view
            // itself.
            View view = LayoutInflater.from(this.context).inflate(LayoutIds.lib_item_choose_frame, parent, false);
            return new FrameViewHolder(view);
        }

        @Override
        public long getItemId(int position) {
            // Every item returns -1, the value of RecyclerView.NO_ID.
            return -1L;
        }

        public class FrameViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public RelativeLayout rootLayout;

            public FrameViewHolder(View itemView) {
                super(itemView);
                // The views are looked up once per holder and reused on every bind.
                this.rootLayout = (RelativeLayout) itemView.findViewById(ViewIds.root_item_choose_frame);
                this.imageView = (ImageView) itemView.findViewById(ViewIds.image_frame);
            }
        }
    }
}
