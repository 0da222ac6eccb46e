/*
 * Converts between asset model objects and their AssetRO representation, and reduces an asset to
 * its symbol. The two public converters return null for null input and otherwise delegate to
 * assetROMaker or assetMaker. These map each concrete asset class to or from one of the type
 * strings "CASH", "SIMPLE", "FUTURE" and "COMPOSITE", and copy only the fields that class carries.
 * Any other class or type string raises TransformationException, so the two makers must be changed
 * together when an asset kind is added.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.AssetRO;
import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.asset.CashAsset;
import com.teltavo.model.asset.CompositeAsset;
import com.teltavo.model.asset.FutureAsset;
import com.teltavo.model.asset.SimpleAsset;

public final class AssetTransformations {

    private AssetTransformations() {
        // hide utility class constructor
    }

    /**
     * Transforms an {@link Asset} object into an {@link AssetRO} object.
     */
    public static final Transformer<Asset, AssetRO> assetToROv1 = new Transformer<Asset, AssetRO>() {

        @Override
        public AssetRO transform(Asset input) {
            if (input == null) {
                return null;
            }

            return assetROMaker(input);
        }
    };

    /**
     * Transforms an {@link AssetRO} object into an {@link Asset} object.
     */
    public static final Transformer<AssetRO, Asset> assetROv1ToAsset = new Transformer<AssetRO, Asset>() {

        @Override
        public Asset transform(AssetRO input) {
            if (input == null) {
                return null;
            }

            return assetMaker(input);
        }
    };
    /**
     * Transforms an {@link Asset} object into its symbol.
     */
    public static final Transformer<Asset, String> assetToAssetSymbol = new Transformer<Asset, String>() {

        @Override
        public String transform(Asset input) {
            if (input == null) {
                return null;
            }

            return input.getSymbol();
        }
    };

    /**
     * Chooses the type string with instanceof checks taken in order, and the first match wins. A
     * subclass of an earlier-checked class therefore gets that class's tag and fields. Only the
     * future and composite branches copy composition fields; cash and simple ROs carry just the
     * symbol.
     */
    private static AssetRO assetROMaker(Asset input) {
        AssetRO assetRO = new AssetRO();
        assetRO.setSymbol(input.getSymbol());

        // Set specific fields based on the asset type
        if (input instanceof CashAsset) {
            assetRO.setType("CASH");
        } else if (input instanceof SimpleAsset) {
            assetRO.setType("SIMPLE");
        } else if (input instanceof FutureAsset) {
            assetRO.setType("FUTURE");
            assetRO.setBenchmarkContainingComposition(((FutureAsset)input).getBenchmarkContainingComposition());
            assetRO.setCompositeAssetContainingComposition(((FutureAsset)input).getCompositeAssetContainingComposition());
            assetRO.setCompositeAssetCompositionAttributeName(((FutureAsset)input).getCompositeAssetCompositionAttributeName());
        } else if (input instanceof CompositeAsset) {
            assetRO.setType("COMPOSITE");
            assetRO.setCompositionAttributeName(((CompositeAsset)input).getCompositionAttributeName());

        } else {
            throw new TransformationException("Unable to convert Asset of type '" + input.getClass().getSimpleName() + "' to an RO");
        }
        return assetRO;
    }

    /**
     * Rebuilds the concrete asset from the RO's type string. The comparison is case-sensitive and
     * puts the literal first, so a null type reaches the else branch and raises
     * TransformationException rather than NullPointerException. For example, a type of "cash" is
     * rejected.
     */
    private static Asset assetMaker(AssetRO input) {
        Asset asset;

        // Set specific fields based on the asset type
        if ("CASH".equals(input.getType())) {
            asset = new CashAsset(input.getSymbol());
        } else if ("SIMPLE".equals(input.getType())) {
            asset = new SimpleAsset(input.getSymbol());
        } else if ("COMPOSITE".equals(input.getType())) {
            asset = new CompositeAsset(input.getSymbol(), input.getCompositionAttributeName());
        } else if ("FUTURE".equals(input.getType())) {
            asset = new FutureAsset(input.getSymbol(), input.getBenchmarkContainingComposition(),
                input.getCompositeAssetContainingComposition(), input.getCompositeAssetCompositionAttributeName());
        } else {
            throw new TransformationException("Unable to convert AssetRO of type '" + input.getType() + "' to an Asset");
        }
        return asset;
    }
}
