package zensaria.custom;

import zensaria.custom.glide.GridMultiFramerScrollPagerFrameFragment;

/**
 * The page of the horizontal icon pager: a row of cells as the frame pager's page, whose adapter
 * and holders ItemClickListener reads.
 */
public class GridIconHorizontalPagerFrameFragment extends GridMultiFramerScrollPagerFrameFragment {
}
