/*
 * Runs three round trips through the data layer and prints each stage. Each asset, the country and
 * the currency value is turned into its RO, written as JSON, read back into the same RO class and
 * turned back into a model object. One ObjectMapper is shared by every write and read. Assets and
 * the country use static transformation fields in both directions. The currency value's reverse
 * transformation is an object built with a CurrencyResolver.
 */
import com.fasterxml.jackson.databind.ObjectMapper;
import com.teltavo.datalayer.ro.AssetRO;
import com.teltavo.datalayer.ro.CountryRO;
import com.teltavo.datalayer.ro.CurrencyValueRO;
import com.teltavo.datalayer.transform.AssetTransformations;
import com.teltavo.datalayer.transform.CountryTransformations;
import com.teltavo.datalayer.transform.CurrencyValueTransformations;
import com.teltavo.datalayer.transform.utility.CurrencyResolver;
import com.teltavo.model.asset.Asset;
import com.teltavo.model.asset.CashAsset;
import com.teltavo.model.asset.CompositeAsset;
import com.teltavo.model.asset.SimpleAsset;
import com.teltavo.model.country.Country;
import com.teltavo.model.currency.Currency;
import com.teltavo.model.currency.CurrencyValue;

import java.util.Arrays;

/**
 * Turns a few assets, a country and a currency value into ROs, writes them as JSON, reads the
 * JSON back and turns it back into the model.
 */
public class Example {

    /**
     * Any Jackson write or read failure is thrown out of main and ends the run; there is no
     * per-item handling.
     */
    public static void main(String[] args) throws Exception {
        // readValue is always given the RO class to build, because the JSON text carries no Java
        // type of its own.
        ObjectMapper mapper = new ObjectMapper();

        // Three Asset subclasses go through the same pair of transformations, declared on the
        // Asset type; the printed simple class name of the result shows which subclass was
        // rebuilt.
        for (Asset asset : Arrays.asList(new SimpleAsset("IBM"), new CashAsset("USD"), new CompositeAsset("SPX", "weights"))) {
            AssetRO ro = AssetTransformations.assetToROv1.transform(asset);
            String json = mapper.writeValueAsString(ro);
            Asset back = AssetTransformations.assetROv1ToAsset.transform(mapper.readValue(json, AssetRO.class));
            System.out.println("asset " + asset + " -> RO " + ro + " -> " + json + " -> " + back.getClass().getSimpleName() + " " + back);
        }

        Country country = new Country("GB", "GBR", "United Kingdom", 0.0);
        CountryRO countryRO = CountryTransformations.CountrytoROv1.transform(country);
        String countryJson = mapper.writeValueAsString(countryRO);
        Country countryBack = CountryTransformations.ROv1ToCountry.transform(mapper.readValue(countryJson, CountryRO.class));
        System.out.println("country " + country + " -> " + countryJson + " -> " + countryBack + " (" + countryBack.getDescription() + ")");

        Currency usd = new Currency("USD", "US Dollar");
        CurrencyValue value = new CurrencyValue(usd, 1250.5);
        CurrencyValueRO valueRO = CurrencyValueTransformations.CurrencyValueToROv1.transform(value);
        String valueJson = mapper.writeValueAsString(valueRO);
        // Unlike the other reverse steps, this is a new instance rather than a static field, since
        // it takes a resolver; here the resolver holds only USD, the one currency the value was
        // written with.
        CurrencyValue valueBack = new CurrencyValueTransformations.ROv1ToCurrencyValue(new CurrencyResolver(Arrays.asList(usd)))
                .transform(mapper.readValue(valueJson, CurrencyValueRO.class));
        System.out.println("currency value " + value + " -> " + valueJson + " -> " + valueBack);
    }
}
