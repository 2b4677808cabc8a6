package com.alibaba.pictures.bricks.component.home.feed

/** Taps on a note card of a feed: the card, its project row and its DNA badge. */
interface NoteItemClickListener<T> {
    fun onItemClick(ui: T?, pos: Int)

    fun onEditClick(ui: T?, pos: Int)

    fun onDnaClick(dna: T?, pos: Int)
}
