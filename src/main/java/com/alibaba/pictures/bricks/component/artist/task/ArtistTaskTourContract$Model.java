/*
 * Empty marker interface for the model role in this contract.
 */
package com.alibaba.pictures.bricks.component.artist.task;

public interface ArtistTaskTourContract$Model {}
