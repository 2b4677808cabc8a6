/*
 * Builds a film-selection list whose content depends on an integer list type stored in the
 * fragment arguments. getInstance packs the type with the activity, card, club-activity, presale
 * and coupon values into a Bundle. createAdapter reads the type back into the inherited type field
 * and picks one of three adapter subclasses, whose rows pass taps to onItemClick or onBuyClick.
 * fetchFilmList later switches on the same type to choose which oscarExtService query fills the
 * list through filmListInfoListener, and onCreate shows the loading state and triggers the first
 * fetch. Each method first asks InstrumentAPI whether a handler is registered under its id string
 * and, if so, passes the call to that handler instead of running its own body.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.film.adapter.FilmListBaseAdapter;
import com.taobao.movie.android.app.oscar.ui.film.adapter.NowPlayingFilmListAdapter;
import com.taobao.movie.android.app.oscar.ui.film.adapter.SuitableFilmListAdapter;
import com.taobao.movie.android.app.oscar.ui.film.adapter.UpcomingFilmListAdapter;
import com.taobao.movie.android.app.oscar.ui.film.viewholder.NowplayingFilmViewHolder;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public class SuitableFilmListFragment extends FilmListBaseFragment {
    /**
     * Class-wide dispatch hook: when InstrumentAPI.support reports a handler for a method's id,
     * that method boxes its arguments, receiver first for instance methods, into an Object array
     * and returns whatever surgeon$dispatch gives back.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * createAdapter knows the types 0, 1, 2 and 3; any other value passed here finishes the
     * hosting activity when the adapter is created.
     */
    public static SuitableFilmListFragment getInstance(int type, String activityId, String userCardCode, String activityId4Club, String presaleActId, boolean isFromSurpriseCoupon) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (SuitableFilmListFragment) $surgeonFlag.surgeon$dispatch("1", new Object[]{Integer.valueOf(type), activityId, userCardCode, activityId4Club, presaleActId, Boolean.valueOf(isFromSurpriseCoupon)});
        }
        SuitableFilmListFragment fragment = new SuitableFilmListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_FILM_LIST_TYPE", type);
        bundle.putString("KEY_ACTIVITY_ID", activityId);
        // The card code is stored under "presalecode" and presaleActId under "showid", so code
        // that reads these arguments must use these exact keys, not the parameter names.
        bundle.putString("presalecode", userCardCode);
        bundle.putString("activityid", activityId4Club);
        bundle.putString("showid", presaleActId);
        bundle.putBoolean("is_from_coupon", isFromSurpriseCoupon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FilmListBaseAdapter createAdapter() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (FilmListBaseAdapter) $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        }
        // Defaults to 3 when the bundle lacks the key, which selects the suitable-list adapter
        // here and the suitable-list query in fetchFilmList, which also switches on this field.
        this.type = getArguments().getInt("KEY_FILM_LIST_TYPE", 3);
        int i = this.type;
        // Types 3 and 2 both reach the final else branch and get a SuitableFilmListAdapter; type 1
        // gets the upcoming adapter and type 0 the now-playing adapter.
        if (i != 3 && i != 2) {
            if (i == 1) {
                return new UpcomingFilmListAdapter(getActivity(), null) {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public UpcomingFilmListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            return (UpcomingFilmListAdapter.ViewHolder) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, parent, Integer.valueOf(viewType)});
                        }
                        // The listener captures this final holder, so each tap reads the holder's
                        // position when the tap happens, not when the holder was created, which
                        // stays correct after the holder is rebound to another row.
                        final UpcomingFilmListAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(View v) {
                                if (InstrumentAPI.support($surgeonFlag, "1")) {
                                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                                    return;
                                }
                                // NO_POSITION (-1) means the holder has no adapter position at
                                // this moment; the tap is dropped rather than indexing
                                // info.filmList with -1.
                                if (holder.getPosition() == RecyclerView.NO_POSITION) {
                                    return;
                                }
                                // The adapter position is used directly as an index into
                                // info.filmList, so the rows must line up one-to-one with that
                                // list.
                                SuitableFilmListFragment.this.onItemClick(info.filmList.get(holder.getPosition()), v);
                            }
                        });
                        return holder;
                    }
                };
            } else if (i != 0) {
                // Any type outside 0 to 3 closes the hosting activity and yields a null adapter.
                getActivity().finish();
                return null;
            } else {
                return new NowPlayingFilmListAdapter(getBaseActivity(), null) {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            return (RecyclerView.ViewHolder) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, parent, Integer.valueOf(viewType)});
                        }
                        final RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
                        // Only view type 2 is cast to NowplayingFilmViewHolder and given
                        // listeners; holders of every other view type come back with no click
                        // handling.
                        if (viewType == 2) {
                            final NowplayingFilmViewHolder realHolder = (NowplayingFilmViewHolder) holder;
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(View v) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                                        return;
                                    }
                                    // Items are looked up through the adapter's getShow at click
                                    // time, not through info.filmList.
                                    SuitableFilmListFragment.this.onItemClick(((NowPlayingFilmListAdapter) SuitableFilmListFragment.this.adapter).getShow(holder.getPosition()), v);
                                }
                            });
                            // The buy button has its own listener, so a tap on it goes to
                            // onBuyClick with the show rather than to the row's onItemClick.
                            realHolder.buyBtn.setOnClickListener(new View.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(View v) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                                        return;
                                    }
                                    SuitableFilmListFragment.this.onBuyClick(((NowPlayingFilmListAdapter) SuitableFilmListFragment.this.adapter).getShow(holder.getPosition()));
                                }
                            });
                        }
                        return holder;
                    }
                };
            }
        } else {
            // This adapter's holders are UpcomingFilmListAdapter.ViewHolder, which is why
            // wantCountTitle below is available on them.
            return new SuitableFilmListAdapter(getActivity(), null) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public UpcomingFilmListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        return (UpcomingFilmListAdapter.ViewHolder) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, parent, Integer.valueOf(viewType)});
                    }
                    final UpcomingFilmListAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
                    // Hides the want-count title on every row this adapter creates, before any
                    // click wiring.
                    holder.wantCountTitle.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(View v) {
                            if (InstrumentAPI.support($surgeonFlag, "1")) {
                                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                                return;
                            }
                            if (holder.getPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            SuitableFilmListFragment.this.onItemClick(info.filmList.get(holder.getPosition()), v);
                        }
                    });
                    return holder;
                }
            };
        }
    }

    @Override
    public void fetchFilmList(boolean clean) {
        // Type 0 queries the now-playing list, type 3 the suitable list for activityId, and every
        // other value, including 1 and 2, the selectable list; each request is tagged with
        // hashCode() and passes clean through unchanged.
        if (!InstrumentAPI.support($surgeonFlag, "7")) {
            int i = this.type;
            if (i == 0) {
                this.oscarExtService.queryNowPlayingFilmList(hashCode(), this.cityCode, FilmListBaseFragment.PAGECODE, MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_FILMLIST), clean, true, this.filmListInfoListener);
            } else if (i == 3) {
                // Unlike the now-playing query, this one passes activityId and the
                // FIELDS_SUITABLESHOWS field set, with no PAGECODE.
                this.oscarExtService.querySuitableFilmList(hashCode(), this.activityId, MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_SUITABLESHOWS), this.cityCode, clean, true, this.filmListInfoListener);
            } else {
                // The selectable query sends PAGECODE and activityId, passes null in the next
                // argument and requests no field set.
                this.oscarExtService.querySelectableFilmList(hashCode(), this.cityCode, FilmListBaseFragment.PAGECODE, this.activityId, null, clean, true, this.filmListInfoListener);
            }
        } else {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(clean)});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        setUTPageName("Page_MVFilmListSuitable");
        // Marks the fragment visible and shows the loading state before the first fetch, which
        // asks for a clean list.
        this.isUserVisible = true;
        showState("loading_state");
        doFetchFilmList(true);
    }

    // Overridden to do nothing for this list.
    @Override
    public void fixRecyclerView() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
    }

    // Overridden to do nothing for this list.
    @Override
    public void onPageRefresh() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
    }

    // Overridden to do nothing for this list.
    @Override
    public void requestSurpriseRedCoupon() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
    }
}
