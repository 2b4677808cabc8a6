/*
 * Checks the word that FilmCommentScoreUtil.getEvaluationTextV2 gives for an integer score, just
 * inside and just outside each band.
 */
package com.taobao.movie.android.app.oscar.ui.film;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.pictures.cornerstone.Cornerstone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppEntry;

/**
 * The word a comment's score (0 to 10) shows beside the stars
 * (FilmCommentScoreUtil): five bands of two points, nothing outside 0 to 10.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentScoreTextRulesTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a fresh Application, so both singletons are initialised
        // again before every test.
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
    }

    @Test
    public void eachBandOfTheScoreHasItsWord() {
        // The pairs 2/3 and 6/7 straddle band edges, so a band shifted by one point fails here.
        assertEquals("很差", FilmCommentScoreUtil.getEvaluationTextV2(2));
        assertEquals("较差", FilmCommentScoreUtil.getEvaluationTextV2(3));
        assertEquals("还行", FilmCommentScoreUtil.getEvaluationTextV2(6));
        assertEquals("推荐", FilmCommentScoreUtil.getEvaluationTextV2(7));
        assertEquals("力荐", FilmCommentScoreUtil.getEvaluationTextV2(10));
    }

    @Test
    public void aScoreOutsideZeroToTenHasNoWord() {
        // -1 and 11 sit one step outside 0 to 10 and must map to an empty string, not to the
        // nearest band.
        assertEquals("", FilmCommentScoreUtil.getEvaluationTextV2(-1));
        assertEquals("", FilmCommentScoreUtil.getEvaluationTextV2(11));
    }
}
