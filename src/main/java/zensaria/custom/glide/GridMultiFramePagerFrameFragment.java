package zensaria.custom.glide;

/**
 * The frame grid page of the multi-frame pager: the same page as the scrolling pager's, whose
 * adapter and holders FrameClickListener reads.
 */
public class GridMultiFramePagerFrameFragment extends GridMultiFramerScrollPagerFrameFragment {
}
