/*
 * View role of the contract, with one fragment-resume callback.
 */
package com.alibaba.pictures.bricks.component.artist.task;

public interface ArtistTaskTourContract$View {
	void onFragmentResume();
}
