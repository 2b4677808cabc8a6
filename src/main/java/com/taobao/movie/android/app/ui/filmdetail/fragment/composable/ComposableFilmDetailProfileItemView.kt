/*
 * Builds three Compose pieces for a film detail profile screen: a rounded, flat card that lists
 * strings as rows, a rounded clickable card that shows one text, and a plain small-text title row.
 * The functions share no state and can be called in any order. Each one reads its colors during
 * composition through ResourceUtils.getColor and wraps the resulting ARGB int in Color. Both cards
 * use the same 9.dp corner clip, 12.dp/5.dp outer padding and zero elevation, so they line up when
 * stacked.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.taobao.movie.android.home.R

import unnamed.ResourceUtils

/**
 * Renders pulisher top to bottom, one padded row per entry; an empty list still draws the card,
 * just with no rows and no dividers.
 */
@Composable
fun CommonBasicListCardView(pulisher: List<String>) {
    Card(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(9.dp))
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 5.dp),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            pulisher.forEachIndexed { index, it ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            horizontal = 12.dp,
                            vertical = 15.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = it,
                        fontSize = 15.sp,
                    )
                }
                // Divider between rows, none after the last one
                if (index < pulisher.size - 1)
                    // With three entries, indices 0 and 1 satisfy index < 2 and get a divider
                    // while index 2 does not, so the card shows two lines.
                    Divider(
                        modifier = Modifier
                            .height(0.5.dp)
                            .fillMaxWidth(),
                        color = Color(ResourceUtils.getColor(R.color.color_tpp_primary_divider_light)),
                        thickness = 2.dp,
                        startIndent = 0.dp
                    )
            }
        }
    }
}

/**
 * The opt-in covers combinedClickable, which carries the ExperimentalFoundationApi marker.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CommonBasicTextView(text: String, onCardClicked: () -> Unit, onCardLongClick: () -> Unit) {
    // Because onDoubleClick is non-null, even though it is empty, combinedClickable waits out the
    // double-tap timeout before calling onCardClicked, and a double tap fires neither of the two
    // callbacks.
    Card(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(9.dp))
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 5.dp)
            .combinedClickable(
                onLongClick = onCardLongClick,
                onDoubleClick = {},
                onClick = onCardClicked
            ),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = Color(ResourceUtils.getColor(R.color.tpp_gray_0)),
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Draws a section label: the type string at 13.sp in common_text_color10, padded 12.dp on every
 * side.
 */
@Composable
fun CommonBasicTitleView(type: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = type,
            color = Color(ResourceUtils.getColor(R.color.common_text_color10)),
            fontSize = 13.sp
        )
    }
}
