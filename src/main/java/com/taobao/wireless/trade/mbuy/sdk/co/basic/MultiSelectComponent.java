/*
 * Models a multi-select component whose options are split into groups, with the chosen option ids
 * stored as the "selectedIds" array in the component's fields. Groups are parsed from the "groups"
 * array at construction and again on each update, and the price is then recomputed as the sum of
 * the chosen options' prices. A caller builds a candidate list with toggleOption and passes it to
 * setSelectedIds. That method rejects the list if two ids share a group or a required group is
 * left empty. Otherwise commitSelection writes the ids and price, registers a rollback for request
 * linkage, and fires recalculation and linkage.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngineContext;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;
import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;
import com.taobao.wireless.trade.mbuy.sdk.engine.ValidateResult;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectComponent extends Component {

	/**
	 * Parsed from the "groups" field; getGroups returns this list itself, and update replaces it
	 * only when the new data parses.
	 */
	private List<MultiSelectGroup> groups;
	
	public MultiSelectComponent(JSONObject data, BuyEngine engine) {
		super(data, engine);
		// parseGroups throws IllegalStateException when "groups" is missing, so the component
		// cannot be built without it.
		groups = parseGroups(fields.getJSONArray("groups"));
	}

	public String getTitle() {
		return fields.getString("title");
	}
	
	public List<MultiSelectGroup> getGroups() {
		return groups;
	}
	
	/**
	 * Returns a new list copied from "selectedIds", or null when the field is absent, so callers
	 * must handle null separately from an empty list; every element must be a String or the cast
	 * throws.
	 */
	public List<String> getSelectedIds() {
		JSONArray array = fields.getJSONArray("selectedIds");
		List<String> ids = null;
		if (array != null) {
			ids = new ArrayList<String>(array.size());
			for (Object id : array) {
				ids.add((String) id);
			}
		}
		return ids;
	}
	
	/**
	 * Linear search over every group's options, returning the first option whose id equals idStr;
	 * a null or empty id, or no match, gives null. Each option needs a non-null id, since equals
	 * is called on it.
	 */
	public SelectOption findOptionById(String idStr) {
		if (idStr != null && !idStr.isEmpty()) {
			List<MultiSelectGroup> container = getGroups();
			for (MultiSelectGroup group : container) {
				List<SelectOption> options = group.getOptions();
				for (SelectOption option : options) {
					if (option.getOptionId().equals(idStr)) {
						return option;
					}
				}
			}
		}
		return null;
	}
	
	@Override
	public void update(JSONObject newData) {
		super.update(newData);
		// A failed reparse is swallowed and the previous groups are kept, so repricing still runs.
		try {
			this.groups = parseGroups(fields.getJSONArray("groups"));
		} catch (Throwable e) {	}
		
		List<String> selectedIds = getSelectedIds();
		// A missing selection is priced as an empty list, giving a total of zero.
		String totalPrice = calculateTotal(selectedIds != null ? selectedIds : new ArrayList<String>());
		setPrice(totalPrice);
	}
	
	/**
	 * Joins the names of the selected options with a full-width comma, in stored order, and skips
	 * ids that match no option; ids [a, b] with names X and Y give "X，Y". Returns "" when nothing
	 * is selected.
	 */
	public String getDisplayText() {
		JSONArray ids = fields.getJSONArray("selectedIds");
		if (ids != null && ids.isEmpty() == false) {
			StringBuilder sb = new StringBuilder();
			int size = ids.size();
			for (int i = 0; i < size; i++) {
				String idStr = (String) ids.get(i);
				SelectOption so = findOptionById(idStr);
				if (so != null) {
					if (sb.length() > 0) {
						sb.append("，");
					}
					sb.append(so.getName());
				}
			}
			return sb.toString();
		} else {
			return "";
		}
	}
	
	/**
	 * Computes the selection after toggling optionId without saving it; setSelectedIds applies the
	 * result. With a null list it starts from a copy of the stored ids, so the stored field is
	 * untouched. A null optionId returns the list as given.
	 */
	public List<String> toggleOption(String optionId, List<String> selectedIds) {
		if (selectedIds == null) {
			List<String> stored = getSelectedIds();
			selectedIds = stored != null ? new ArrayList<String>(stored) : new ArrayList<String>();
		}

		List<String> r = null;
		if (optionId != null) {			
			r = toggleIdInList(optionId, selectedIds);
		} else {
			r = selectedIds;
		}
		return r;
	}
	
	public void setSelectedIds(List<String> newSelectedIds) {
		// A null list, or one that isSameSelection reports as equal to the stored one, causes an
		// early return, so no linkage is fired.
		if (newSelectedIds == null || isSameSelection(newSelectedIds)) {
			return;
		}

		// check for group selection
		int size = newSelectedIds.size();
		// Pairwise check over all ids: if any two share a group, as a1 and a2 of group A do, the
		// whole list is dropped silently.
		for (int i = 0; i < size; i++) {
			for (int j = i + 1; j < size; j++) {
				if (areInSameGroup(newSelectedIds.get(i), newSelectedIds.get(j))) {
					return;
				}
			}
		}
		
		// check for required
		List<MultiSelectGroup> groups = getGroups();
		// Each required group must hold at least one of the new ids; otherwise the list is dropped
		// without an error.
		for (MultiSelectGroup group : groups) {
			if (group.isRequired()) {
				List<SelectOption> options = group.getOptions();
				boolean match = false;
				for (SelectOption option : options) {
					String optionId = option.getOptionId();
					if (newSelectedIds.contains(optionId)) {
						match = true;
						break;
					}
				}
				
				if (!match) {
					return;
				}
			}
		}
		
		// The copy is what gets stored, so later changes to the caller's list do not reach
		// "selectedIds".
		List<String> targetIds = new ArrayList<String>(newSelectedIds);
		commitSelection(targetIds);
	}
	
	@Override
	public ValidateResult validate() {
		ValidateResult vr = new ValidateResult();
		boolean hasRequired = false;
		for (MultiSelectGroup group : groups) {
			if (group.isRequired()) {
				hasRequired = true;
				break;
			}
		}
		if (hasRequired) {
			List<String> selectedIds = getSelectedIds();
			boolean hasAnySelected = true;
			for (MultiSelectGroup group : groups) {
				if (group.isRequired()) {
					List<SelectOption> options = group.getOptions();
					boolean match = false;
					for (SelectOption option : options) {
						String optionId = option.getOptionId();
						if (selectedIds != null && selectedIds.contains(optionId)) {
							match = true;
							break;
						}
					}
					
					if (!match) {
						hasAnySelected = false;
						break;
					}
				}
			}
			
			if (!hasAnySelected) {
				vr.setValid(false);
				vr.setErrorMsg("请选择" + getTitle());
			}
		}
		
		return vr;
	}

	/**
	 * Throws IllegalStateException for a missing array; each element must be a JSONObject, and
	 * MultiSelectGroup rejects entries without "options".
	 */
	private List<MultiSelectGroup> parseGroups(JSONArray array) {
		if (array == null) {
			throw new IllegalStateException();
		}
		
		List<MultiSelectGroup> groups = new ArrayList<MultiSelectGroup>(array.size());
		for (Object obj : array) {
			MultiSelectGroup group = new MultiSelectGroup((JSONObject)obj);
			groups.add(group);
		}
		return groups;
	}
	
	/**
	 * Nothing is written unless checkPrice reports a changed price for this component, so a new
	 * selection with the same total is not stored.
	 */
	private void commitSelection(List<String> targetSelected) {
		BuyEngineContext context = engine.getContext();
		
		String finalPrice = calculateTotal(targetSelected);
		final boolean isPriceChanged = checkPrice(this, finalPrice);
		
		if (isPriceChanged) {

			if (getLinkageType() == LinkageType.REQUEST) {
				// store old status for rollback
				final String oldPrice = getPrice();
				// The old price and the stored array itself are captured so that rollback can
				// restore both.
				final JSONArray oldSelected = fields.getJSONArray("selectedIds");
				final MultiSelectComponent self = this;
				context.setRollbackProtocol(new RollbackProtocol() {
					
					@Override
					public void rollback() {
						self.setPrice(oldPrice);
						self.fields.put("selectedIds", oldSelected);
					}
				});
			}
			// update component data
			fields.put("selectedIds", targetSelected);
			this.setPrice(finalPrice);
			
			// The ids and price are written before setTrigger, recalculate and triggerLinkage, so
			// those steps see the new state.
			engine.setTrigger(this);
			
			this.recalculate();
			
			this.triggerLinkage();
		}
	}
	
	/**
	 * Adds the price of every option whose id appears in selectedIds, parsing each with
	 * Double.valueOf; a null or unparsable price is skipped. An id listed twice counts twice.
	 * Selected prices "10" and "2.5" give "12.50".
	 */
	private String calculateTotal(List<String> selectedIds) {
		double total = 0.00;
		for (MultiSelectGroup group : groups) {
			List<SelectOption> options = group.getOptions();
			for (SelectOption option : options) {
				for (String selectedId : selectedIds) {
					if (option.getOptionId().equals(selectedId)) {
						try {
							double p = Double.valueOf(option.getPrice());
							total += p;
						} catch (Throwable e) {
							continue;
						}
					}
				}
			}
		}
		return String.format("%.2f", total);
	}
	
	/**
	 * Drops every id in findMe's group, which includes findMe itself, then adds findMe if it was
	 * absent, so a new pick replaces the group's old one. If findMe was present in a required
	 * group, the original list is returned unchanged. With group A = {a1, a2}, toggling a2 on [a1,
	 * b1] gives [b1, a2].
	 */
	private List<String> toggleIdInList(String findMe, List<String> findIn) {
		if (findMe == null) {
			return null;
		} else if (findIn == null) {
			findIn = new ArrayList<String>();
		}
		
		// is findMe selected
		boolean existsAlready = false;
		for (String oldId : findIn) {
			if (findMe.equals(oldId)) {
				existsAlready = true;
			}
		}
		// required id always selected
		if (existsAlready && isRequiredOption(findMe)) {
			return findIn;
		} else {
			// remove all options belong to the same group as findMe
			List<String> newList = new ArrayList<String>(findIn.size() + 1);
			for (String oldId : findIn) {
				if (!areInSameGroup(oldId, findMe)) {
					newList.add(oldId);
				}
			}
			
			if (existsAlready) {
				// deselect findMe
			} else {
				// select findMe
				newList.add(findMe);
			}
			return newList;
		}
	}
	
	/**
	 * True when findMe belongs to any group flagged required.
	 */
	private boolean isRequiredOption(String findMe) {
		List<MultiSelectGroup> container = getGroups();
		for (MultiSelectGroup group : container) {
			if (!group.isRequired()) {
				continue;
			}
			
			List<SelectOption> options = group.getOptions();
			for (SelectOption option : options) {
				String optionId = option.getOptionId();
				if (optionId.equals(findMe)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * True when one group contains both ids; comparing an id with itself is true whenever some
	 * group holds it.
	 */
	private boolean areInSameGroup(String id1, String id2) {
		List<MultiSelectGroup> container = getGroups();
		for (MultiSelectGroup group : container) {
			List<SelectOption> options = group.getOptions();
			boolean found = false;
			// The labelled break stops scanning this group once both ids are found.
			OPTION: for (SelectOption option : options) {
				if (option.getOptionId().equals(id1)) {
					List<SelectOption> options2 = group.getOptions();
					for (SelectOption option2 : options2) {
						if (option2.getOptionId().equals(id2)) {
							found = true;
							break OPTION;
						}
					}
				}
			}
			if (found) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Compares list hash codes, which depend on the ids and their order, so [a, b] and [b, a]
	 * count as different; a null stored selection never matches.
	 */
	private boolean isSameSelection(List<String> newIds) {
		List<String> oldIds = getSelectedIds();
		boolean same = oldIds != null && oldIds.hashCode() == newIds.hashCode();
		return same;
	}
}
