package unnamed;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** Base of the gateway answers that Shawshank parses the "data" object of a response into. */
public class MtopResponseBase implements IMTOPDataObject {
}
