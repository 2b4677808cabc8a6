/*
 * Finds a BeeLottiePlayer inside a view tree and applies a scale type to its placeholder image and
 * its Lottie view. If the Lottie view does not exist yet, a hierarchy listener applies the scale
 * type once that child is added.
 */
package com.alipay.mobile.beecitypicker.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.mobile.beehive.lottie.BeeLottiePlayer;

public class CityCardLottieCompat {
    /**
     * Depth-first pre-order search in child order; returns the first match, or null when the tree
     * has none.
     */
    public static BeeLottiePlayer findLottiePlayer(View view){
        if(view instanceof BeeLottiePlayer){
            return (BeeLottiePlayer)view;
        }
        if(view instanceof ViewGroup){
            ViewGroup parent = (ViewGroup)view;
            int count = parent.getChildCount();
            for(int i=0;i<count;i++){
                BeeLottiePlayer lottiePlayer = findLottiePlayer(parent.getChildAt(i));
                if(lottiePlayer != null){
                    return lottiePlayer;
                }
            }
        }
        return null;
    }

    public static void applyScaleType(final BeeLottiePlayer lottiePlayer, final ImageView.ScaleType scaleType){
        if(lottiePlayer == null || scaleType == null){
            return ;
        }
        // The placeholder is adjusted only when it is an ImageView.
        if(lottiePlayer.getPlaceholder() instanceof ImageView){
            ImageView placeholderImageView = (ImageView)lottiePlayer.getPlaceholder();
            if(placeholderImageView.getScaleType() != scaleType){
                placeholderImageView.setScaleType(scaleType);
            }
        }
        if(lottiePlayer.getLottie() != null){
            if(lottiePlayer.getLottie().getScaleType() != scaleType){
                lottiePlayer.getLottie().setScaleType(scaleType);
            }
            // With the Lottie view already present, nothing is pending, so any listener set
            // earlier is removed.
            lottiePlayer.setOnHierarchyChangeListener(null);
        }else{
            // Replaces any hierarchy listener already on the player, so the scaleType of the most
            // recent call is the one applied later.
            lottiePlayer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    // Acts only when the added child is the player's own Lottie view.
                    if(lottiePlayer.getLottie() != null && lottiePlayer.getLottie() == child){
                        if(lottiePlayer.getLottie().getScaleType() != scaleType) {
                            lottiePlayer.getLottie().setScaleType(scaleType);
                        }
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });
        }
    }
}
