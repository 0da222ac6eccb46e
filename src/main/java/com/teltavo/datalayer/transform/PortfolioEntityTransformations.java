/*
 * Maps portfolio entities between the PortfolioEntity model and PortfolioEntityRO, and null input
 * gives null output both ways. Typed values travel as strings: the reference value type by type
 * name, the unit type by description and tags by name. The reverse path rebuilds each value from
 * its string through ReferenceValueType.fromName, UnitType.fromDescription and the Tag
 * constructor.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.PortfolioEntityRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.Tag;
import com.teltavo.model.UnitType;
import com.teltavo.model.account.PortfolioEntity;
import com.teltavo.model.account.ReferenceValueType;
import com.google.common.collect.Sets;

import java.util.Set;

public final class PortfolioEntityTransformations {
	public static final Transformer<PortfolioEntity, PortfolioEntityRO> PortfolioEntityToROv1 = new PortfolioEntityToToRoV1Transformer();
	public static final Transformer<PortfolioEntityRO, PortfolioEntity> ROv1ToPortfolioEntity = new RoV1ToPortfolioEntityTransformer();
	
	private PortfolioEntityTransformations() {}
	
	private static class PortfolioEntityToToRoV1Transformer implements Transformer<PortfolioEntity, PortfolioEntityRO>{		
		@Override
		public PortfolioEntityRO transform(PortfolioEntity input) {
			if (input == null) {
				return null;
			}
			PortfolioEntityRO ro = new PortfolioEntityRO();
			ro.setName(input.getName());
			ro.setDescription(input.getDescription());
			// A null reference value type or unit type leaves the RO field unset rather than
			// failing on the accessor call.
			if (input.getReferenceValueType() != null) {
				ro.setReferenceValueType(input.getReferenceValueType().getTypeName());
			}
			if (input.getUnitType() != null) {
				ro.setUnitType(input.getUnitType().getDescription());
			}
			// Tags are flattened to a set of names, and the model's tag set is iterated directly,
			// so it must be non-null.
			Set<Tag> tags = input.getTags();
			Set<String> tagStrs = Sets.newHashSet();
			for (Tag tag : tags) {
				tagStrs.add(tag.getName());
			}
			ro.setTags(tagStrs);
			return ro;
		}
		
	}
	
	private static class RoV1ToPortfolioEntityTransformer implements Transformer<PortfolioEntityRO, PortfolioEntity> {		
		@Override
		public PortfolioEntity transform(PortfolioEntityRO input) {
			if (input == null) {
				return null;
			}
			String name = input.getName();
			String description = input.getDescription();
			Set<Tag> tags = Sets.newHashSet();
			Set<String> tagStrs = input.getTags();
			// Each name becomes a new Tag, and the RO's tag set is iterated directly, so it must
			// be non-null.
			for (String tagStr : tagStrs) {
				tags.add(new Tag(tagStr));
			}
			// The strings are resolved back to their types by description and by name, the inverse
			// of the getters used in the forward path.
			UnitType unitType = UnitType.fromDescription(input.getUnitType());
			ReferenceValueType refValueType = ReferenceValueType.fromName(input.getReferenceValueType());
			return new PortfolioEntity(name, description, refValueType, unitType, tags);
		}
		
	}
}
