/*
 * Enumerates operation outcome codes, each constant's ordinal matching its leading numbered
 * comment.
 */
package com.garletra.android.framework.agent.api;

/**
 * Inserting or reordering constants shifts those ordinals.
 */
public enum ResultType {
	  /* 0 */ SUCCESS,
	  /* 1 */ FAILURE,
	  /* 2 */ CANCELED,
	  /* 3 */ NO_MATCH,
	  /* 4 */ INCORRECT_ORIGIN,
	  /* 5 */ NOT_INSTALLED,
	  /* 6 */ NOT_COMPATIBLE,
	  /* 7 */ APP_NOT_FOUND,
	  
	  /* 8 */ UPDATE,
	  /* 9 */ TRANSACTION_ERROR,
	  /*10 */ TSI_ERROR
}
