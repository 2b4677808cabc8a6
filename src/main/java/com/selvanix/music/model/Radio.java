/*
 * Holds one radio's numeric id, logo, name and song list as a plain mutable bean whose fields are
 * read and written only through getters and setters.
 */
package com.selvanix.music.model;

import java.util.List;

public class Radio {
	private int id;
	private String logo;
	private String name;
	private List<Song> songs;

	public int getId() {
		return id;
	}
	public String getLogo() {
		return logo;
	}
	public String getName() {
		return name;
	}
	public List<Song> getSongs() {
		return songs;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Keeps the caller's list reference as is, so later changes to that list show through
	 * getSongs.
	 */
	public void setSongs(List<Song> songs) {
		this.songs = songs;
	}
}
