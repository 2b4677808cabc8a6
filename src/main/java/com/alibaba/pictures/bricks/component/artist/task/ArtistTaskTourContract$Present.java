/*
 * Empty marker interface for the presenter role in this contract.
 */
package com.alibaba.pictures.bricks.component.artist.task;

public interface ArtistTaskTourContract$Present {}
