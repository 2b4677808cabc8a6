package mtopsdk.mtop.domain;

import java.io.Serializable;

/** Marks a request or response data object of the mtop gateway; its fields are the api's parameters. */
public interface IMTOPDataObject extends Serializable {
}
