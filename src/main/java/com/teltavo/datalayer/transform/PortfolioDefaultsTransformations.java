/*
 * Maps portfolio defaults between the PortfolioDefaults model and PortfolioDefaultsRO field by
 * field, and null input gives null output in both directions. The forward path copies values
 * straight across, renaming the id fields. The reverse path first requires non-null benchmark and
 * risk model lists and organization, then fills a PortfolioDefaultsBuilder and constructs the
 * model from it.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.PortfolioDefaultsRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.account.PortfolioDefaults;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

public final class PortfolioDefaultsTransformations {
	public static final Transformer<PortfolioDefaults, PortfolioDefaultsRO> PortfolioEntityToROv1 = new PortfolioDefaultsToRoV1Transformer();
	public static final Transformer<PortfolioDefaultsRO, PortfolioDefaults> ROv1ToPortfolioEntity = new RoV1ToPortfolioDefaultsTransformer();
	
	private PortfolioDefaultsTransformations() {}
	
	private static class PortfolioDefaultsToRoV1Transformer implements Transformer<PortfolioDefaults, PortfolioDefaultsRO>{		
		@Override
		public PortfolioDefaultsRO transform(PortfolioDefaults input) {
			if (input == null) {
				return null;
			}
			PortfolioDefaultsRO ro = new PortfolioDefaultsRO();
			ro.setBaseCurrency(input.getBaseCurrency());
			// The model's id accessors map onto the RO's benchmark and risk model fields, which
			// carry no id suffix.
			ro.setDefaultBenchmark(input.getDefaultBenchmarkId());
			ro.setDefaultRiskModel(input.getDefaultRiskModelId());
			ro.setFrequency(input.getFrequency());
			// Collections go across as the model's getters return them, with no copy made here.
			ro.setBenchmarks(input.getBenchmarkIds());
			ro.setRiskModels(input.getRiskModelIds());
			ro.setOrganization(input.getOrganizationMap());
			return ro;
		}
		
	}
	
	private static class RoV1ToPortfolioDefaultsTransformer implements Transformer<PortfolioDefaultsRO, PortfolioDefaults> {		
		@Override
		public PortfolioDefaults transform(PortfolioDefaultsRO input) {
			if (input == null) {
				return null;
			}
			// Runs before the builder is touched, so a missing list fails with a descriptive
			// IllegalArgumentException before Lists.newArrayList is reached.
			validateInputRO(input);
			PortfolioDefaults.PortfolioDefaultsBuilder builder = new PortfolioDefaults.PortfolioDefaultsBuilder();
			builder.baseCurrency(input.getBaseCurrency());
			// Both lists are copied into new ArrayLists, so the builder never receives the RO's
			// own list instances.
			builder.benchmarkIds(Lists.newArrayList(input.getBenchmarks()));
			builder.riskModelIds(Lists.newArrayList(input.getRiskModels()));
			builder.defaultBenchmarkId(input.getDefaultBenchmark());
			builder.defaultRiskModelId(input.getDefaultRiskModel());
			builder.frequency(input.getFrequency());
			// The organization map is passed through as the RO returns it.
			builder.organizationMap(input.getOrganization());
			return new PortfolioDefaults(builder);
		}
		
		/**
		 * Each check throws IllegalArgumentException with its message when its field is null;
		 * currency, frequency and the default ids are not checked.
		 */
		private void validateInputRO(PortfolioDefaultsRO input) {
			Preconditions.checkArgument(input.getBenchmarks() != null, "Benchmarks list cannot be null");
			Preconditions.checkArgument(input.getRiskModels() != null, "RiskModels list cannot be null");
			Preconditions.checkArgument(input.getOrganization() != null, "Orgenization cannot be null");
		}
		
	}
}
