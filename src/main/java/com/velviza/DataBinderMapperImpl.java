/*
 * Turns a View inflated from one of this app's data-binding layouts into the generated binding
 * class for that layout. A static table maps each R.layout id to a small case number.
 * getDataBinder switches on that number, compares the root view's tag with the one expected string
 * and wraps the view in the matching binding. Unmapped layout ids yield null rather than an error,
 * while a mapped layout whose view has a missing or different tag throws. The table is filled once
 * in the static initializer, before any lookup can run, and is only read afterward.
 */
package com.velviza;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import falcon.cricketlive.line.score.R;

import app.binding.BatsmanBinding;
import app.binding.BowlerBinding;
import app.binding.FinishedMatchItemBindingImpl;
import app.binding.HistoryBindingImpl;
import app.binding.InfoBindingImpl;
import app.binding.InningsRowBindingImpl;
import app.binding.ItemRankingBinding;
import app.binding.LiveLineBindingImpl;
import app.binding.MatchDetailBindingImpl;
import app.binding.MatchItemBindingImpl;
import app.binding.MenuItem2BindingImpl;
import app.binding.MenuItemBindingImpl;
import app.binding.NewsItemBindingImpl;
import app.binding.OverListItemDetailBinding;
import app.binding.PartnershipBinding;
import app.binding.PlayerBinding;
import app.binding.PointTableRowBindingImpl;
import app.binding.ScoreLiveLineBinding;
import app.binding.SeriesItemBindingImpl;
import app.binding.SessionHistoryItemBindingImpl;
import app.binding.SingleTextBindingImpl;
import app.binding.TextItemBinding;
import app.binding.UpcomingMatchBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids to binding classes. A view is bound only when its tag is exactly
 * "layout/<layout name>_0". Several binding classes are not named after their layouts, so find the
 * class by its layout's case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These constants are the values stored in layoutIds and the cases of getDataBinder's switch.
     */
    private static final int LAYOUT_FRAGMENTINFO = 1;
    private static final int LAYOUT_FRAGMENTLIVELINE = 2;
    private static final int LAYOUT_FRAGMENTSCOREBOARD = 3;
    private static final int LAYOUT_ITEMBATSMAN = 4;
    private static final int LAYOUT_ITEMBOWLER = 5;
    private static final int LAYOUT_ITEMFALLOFWICKET = 6;
    private static final int LAYOUT_ITEMFINISHED = 7;
    private static final int LAYOUT_ITEMHOME = 8;
    private static final int LAYOUT_ITEMINNINGS = 9;
    private static final int LAYOUT_ITEMLIVELINE = 10;
    private static final int LAYOUT_ITEMMATCH = 11;
    private static final int LAYOUT_ITEMMENU = 12;
    private static final int LAYOUT_ITEMMENU2 = 13;
    private static final int LAYOUT_ITEMNEWS = 14;
    private static final int LAYOUT_ITEMOVERBALL = 15;
    private static final int LAYOUT_ITEMOVERLIST = 16;
    private static final int LAYOUT_ITEMPARTNERSHIP = 17;
    private static final int LAYOUT_ITEMPLAYER = 18;
    private static final int LAYOUT_ITEMRANKING = 19;
    private static final int LAYOUT_ITEMSERIES = 20;
    private static final int LAYOUT_ITEMSESSIONHISTORY = 21;
    private static final int LAYOUT_ITEMUPCOMING = 22;
    private static final int LAYOUT_RANKPWLNRPTSNRR = 23;
    /**
     * The initial capacity of 23 equals the number of put calls below, so filling the table never
     * has to grow it.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(23);

    static {
        // Keys are the R.layout ids and values run from 1 to 23. No value may be 0, because
        // SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not
        // mapped".
        layoutIds.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
        layoutIds.put(R.layout.fragment_liveline, LAYOUT_FRAGMENTLIVELINE);
        layoutIds.put(R.layout.fragment_scoreboard, LAYOUT_FRAGMENTSCOREBOARD);
        layoutIds.put(R.layout.item_batsman, LAYOUT_ITEMBATSMAN);
        layoutIds.put(R.layout.item_bowler, LAYOUT_ITEMBOWLER);
        layoutIds.put(R.layout.item_fallofwicket, LAYOUT_ITEMFALLOFWICKET);
        layoutIds.put(R.layout.item_finished, LAYOUT_ITEMFINISHED);
        layoutIds.put(R.layout.item_home, LAYOUT_ITEMHOME);
        layoutIds.put(R.layout.item_innings, LAYOUT_ITEMINNINGS);
        layoutIds.put(R.layout.item_liveline, LAYOUT_ITEMLIVELINE);
        layoutIds.put(R.layout.item_match, LAYOUT_ITEMMATCH);
        layoutIds.put(R.layout.item_menu, LAYOUT_ITEMMENU);
        layoutIds.put(R.layout.item_menu2, LAYOUT_ITEMMENU2);
        layoutIds.put(R.layout.item_news, LAYOUT_ITEMNEWS);
        layoutIds.put(R.layout.item_over_ball, LAYOUT_ITEMOVERBALL);
        layoutIds.put(R.layout.item_over_list, LAYOUT_ITEMOVERLIST);
        layoutIds.put(R.layout.item_partnership, LAYOUT_ITEMPARTNERSHIP);
        layoutIds.put(R.layout.item_player, LAYOUT_ITEMPLAYER);
        layoutIds.put(R.layout.item_ranking, LAYOUT_ITEMRANKING);
        layoutIds.put(R.layout.item_series, LAYOUT_ITEMSERIES);
        layoutIds.put(R.layout.item_session_history, LAYOUT_ITEMSESSIONHISTORY);
        layoutIds.put(R.layout.item_upcoming, LAYOUT_ITEMUPCOMING);
        // Adding a layout needs three matching edits: a new constant with the next unused positive
        // value, a put here, and a case in getDataBinder. A put without a case makes getDataBinder
        // fall out of the switch and return null, even for a correctly tagged view.
        layoutIds.put(R.layout.rank_p_w_l_nr_pts_nrr, LAYOUT_RANKPWLNRPTSNRR);
    }

    /**
     * Returns a new one-element list on each call, holding the base adapters mapper from the data
     * binding library. That lets layouts this class does not map be resolved through that
     * library's mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Takes a layout id and the root view inflated from it. Returns that layout's binding, returns
     * null if the id is not in layoutIds, and throws when the view's tag is absent or not the
     * expected string.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.item_bowler gives 5 and leads to the BowlerBinding case. A layout
        // id never put above gives 0, which skips the tag check and goes straight to the final
        // return null.
        int mappedId = layoutIds.get(layoutId);
        if (mappedId > 0) {
            // Only the root view passed in is checked. Each case compares by calling equals on a
            // String literal, so a tag of another type, such as an Integer, never matches and ends
            // in that case's exception.
            Object tag = view.getTag();
            if (tag != null) {
                // Each case either returns a new binding or throws, so no case falls through into
                // the next. Every value stored in layoutIds, 1 to 23, has a case here.
                switch (mappedId) {
                    case LAYOUT_FRAGMENTINFO:
                        if ("layout/fragment_info_0".equals(tag)) {
                            return new InfoBindingImpl(component, view);
                        }
                        // The message carries the received tag. A view tagged
                        // "layout/fragment_info_1" gives "The tag for fragment_info is invalid.
                        // Received: layout/fragment_info_1".
                        throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTLIVELINE:
                        if ("layout/fragment_liveline_0".equals(tag)) {
                            // fragment_liveline is bound by ScoreLiveLineBinding, while
                            // item_liveline (case 10) uses LiveLineBindingImpl. The two are
                            // separate classes, so keep them apart when editing either case.
                            return new ScoreLiveLineBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_liveline is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTSCOREBOARD:
                        if ("layout/fragment_scoreboard_0".equals(tag)) {
                            return new MatchDetailBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_scoreboard is invalid. Received: " + tag);
                    case LAYOUT_ITEMBATSMAN:
                        if ("layout/item_batsman_0".equals(tag)) {
                            return new BatsmanBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_batsman is invalid. Received: " + tag);
                    case LAYOUT_ITEMBOWLER:
                        if ("layout/item_bowler_0".equals(tag)) {
                            return new BowlerBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_bowler is invalid. Received: " + tag);
                    case LAYOUT_ITEMFALLOFWICKET:
                        if ("layout/item_fallofwicket_0".equals(tag)) {
                            return new TextItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_fallofwicket is invalid. Received: " + tag);
                    case LAYOUT_ITEMFINISHED:
                        if ("layout/item_finished_0".equals(tag)) {
                            return new FinishedMatchItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_finished is invalid. Received: " + tag);
                    case LAYOUT_ITEMHOME:
                        if ("layout/item_home_0".equals(tag)) {
                            return new SingleTextBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
                    case LAYOUT_ITEMINNINGS:
                        if ("layout/item_innings_0".equals(tag)) {
                            return new InningsRowBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_innings is invalid. Received: " + tag);
                    case LAYOUT_ITEMLIVELINE:
                        if ("layout/item_liveline_0".equals(tag)) {
                            return new LiveLineBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_liveline is invalid. Received: " + tag);
                    case LAYOUT_ITEMMATCH:
                        if ("layout/item_match_0".equals(tag)) {
                            return new MatchItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_match is invalid. Received: " + tag);
                    case LAYOUT_ITEMMENU:
                        if ("layout/item_menu_0".equals(tag)) {
                            return new MenuItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
                    case LAYOUT_ITEMMENU2:
                        if ("layout/item_menu2_0".equals(tag)) {
                            return new MenuItem2BindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_menu2 is invalid. Received: " + tag);
                    case LAYOUT_ITEMNEWS:
                        if ("layout/item_news_0".equals(tag)) {
                            return new NewsItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
                    case LAYOUT_ITEMOVERBALL:
                        if ("layout/item_over_ball_0".equals(tag)) {
                            // item_over_ball builds HistoryBindingImpl, while item_session_history
                            // (case 21) builds SessionHistoryItemBindingImpl. Both class names
                            // mention history, but each belongs to a different layout.
                            return new HistoryBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_over_ball is invalid. Received: " + tag);
                    case LAYOUT_ITEMOVERLIST:
                        if ("layout/item_over_list_0".equals(tag)) {
                            return new OverListItemDetailBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_over_list is invalid. Received: " + tag);
                    case LAYOUT_ITEMPARTNERSHIP:
                        if ("layout/item_partnership_0".equals(tag)) {
                            return new PartnershipBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_partnership is invalid. Received: " + tag);
                    case LAYOUT_ITEMPLAYER:
                        if ("layout/item_player_0".equals(tag)) {
                            return new PlayerBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_player is invalid. Received: " + tag);
                    case LAYOUT_ITEMRANKING:
                        if ("layout/item_ranking_0".equals(tag)) {
                            return new ItemRankingBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_ranking is invalid. Received: " + tag);
                    case LAYOUT_ITEMSERIES:
                        if ("layout/item_series_0".equals(tag)) {
                            return new SeriesItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_series is invalid. Received: " + tag);
                    case LAYOUT_ITEMSESSIONHISTORY:
                        if ("layout/item_session_history_0".equals(tag)) {
                            return new SessionHistoryItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_session_history is invalid. Received: " + tag);
                    case LAYOUT_ITEMUPCOMING:
                        if ("layout/item_upcoming_0".equals(tag)) {
                            return new UpcomingMatchBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_upcoming is invalid. Received: " + tag);
                    case LAYOUT_RANKPWLNRPTSNRR:
                        if ("layout/rank_p_w_l_nr_pts_nrr_0".equals(tag)) {
                            // This is the only layout here whose name starts with neither
                            // fragment_ nor item_. Its case value, 23, is the highest in the
                            // table.
                            return new PointTableRowBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for rank_p_w_l_nr_pts_nrr is invalid. Received: " + tag);
                }
            } else {
                // A mapped layout whose view has no tag is an error, unlike an unmapped layout,
                // which returns null. The tag is the only check that the view really came from the
                // requested layout.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for any layoutId absent from layoutIds, where get returned 0.
        return null;
    }

    /**
     * This overload never builds a binding. It returns null for a null or empty array, an unmapped
     * layout id, or a first view that has a tag. It throws only when a mapped layout's first view
     * has a null tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and empty checks come first, so views[0] is read only when it exists. The
        // layout check comes before the tag check, so an unmapped id never touches the views.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * No layout is looked up by its name, and the layouts bind no BR variable by name.
     */
    @Override
    public int getLayoutId(String tag) {
        // Every tag, null included, gives 0, the same value layoutIds.get returns for an unmapped
        // id.
        return 0;
    }

    /**
     * Returns null for every localId, so this mapper gives no BR id a readable name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
