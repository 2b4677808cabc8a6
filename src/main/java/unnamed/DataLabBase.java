/*
 * Abstract base that holds a date formatter, a default numeric value, string and number property
 * maps, and name fields for subclasses; the constructor rejects a null prefix or name.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Map;

public abstract class DataLabBase<T extends DataLabBase>{

	@SuppressLint("SimpleDateFormat") protected SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * double的默认值
	 */
	protected final static Double NO_VALUE = -1.0;
	
	protected Map<String, String> stringProperties;
	
	protected Map<String, Double> numberProperties;

	protected  String name;
	
	protected  String fullName;

	
	protected DataLabBase(String prefixName, String name){
		if(prefixName == null || name == null){
			throw new IllegalArgumentException();
		}
		this.name = name;
		// fullName is built from prefixName, while name keeps the second argument as given.
		this.fullName = "DataLab-"+prefixName;
	}
}
