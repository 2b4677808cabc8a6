/*
 * Contract for an artist header component, where Present and Model are empty marker interfaces and
 * only View has members. A View must bind an ArtistHeadBean along with an optional video manager
 * and two required callbacks, and must expose its follow view and fans view as non-null views.
 */
package com.alibaba.pictures.bricks.component.artist.head;

import com.alibaba.pictures.bricks.component.artist.head.bean.ArtistHeadBean;
import com.alibaba.pictures.bricks.view.FollowView;
import com.alibaba.pictures.videobase.manager.SimpleVideoManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ArtistHeaderContract {

    interface Present {

    }

    interface Model {

    }

    interface View {

        /**
         * Both data and videoManager may be null, so an implementation must cope without them;
         * userAction and clickListener are required.
         */
        void bind(@Nullable ArtistHeadBean data, @Nullable SimpleVideoManager videoManager,
                  @NotNull ArtistUserAction userAction, @NotNull android.view.View.OnClickListener clickListener);

        @NotNull
        FollowView getFollowView();

        @NotNull
        android.view.View getFansView();

    }
}
