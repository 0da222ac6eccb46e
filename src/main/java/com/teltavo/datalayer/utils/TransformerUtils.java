package com.teltavo.datalayer.utils;

import com.teltavo.datalayer.transform.utility.TransformationException;
import com.teltavo.model.UnitType;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.RealMatrix;

public final class TransformerUtils
{

	private TransformerUtils()
	{
	}

	/**
	 * A util to get the data type class from a given UnitType.
	 * 
	 * @param unitType
	 * @return a Class
	 */
	public static <U> Class<U> getValueClassFromUnitType(UnitType unitType)
	{
		// A unit type in none of the three sets keeps the name "unknown", which Class.forName
		// cannot load, so it ends in TransformationException.
		String fixedClassName = "unknown";
		// The sets are checked in order, so a unit type found in more than one set maps to the
		// first match: Double, then CurrencyValue, then String.
		if (UnitType.DOUBLE_UNITS.contains(unitType))
		{
			fixedClassName = "java.lang.Double";
		}
		else if (UnitType.CURRENCY_VALUE_UNITS.contains(unitType))
		{
			fixedClassName = "com.teltavo.model.currency.CurrencyValue";
		}
		else if (UnitType.STRING_UNITS.contains(unitType))
		{
			fixedClassName = "java.lang.String";
		}
		try
		{
			return (Class<U>)Class.forName(fixedClassName);
		}
		catch (ClassNotFoundException e)
		{
			throw new TransformationException("Unknown unit type-" + unitType, e);
		}
	}

	/**
	 * A util to build a triangular covariance matrix from the data layer
	 * 
	 * @param realMatrix
	 * @return roMatrix - a triangular covariance matrix
	 */
	public static List<List<Double>> buildCovarianceMatrixFromRealMatrix(RealMatrix realMatrix)
	{
		int rows = realMatrix.getRowDimension();
		List<List<Double>> roMatrix = Lists.newArrayList();
		for (int row = 0; row < rows; row++)
		{
			List<Double> currentRow = Lists.newArrayList();
			for (int column = 0; column <= row; column++)
			{
				currentRow.add(new Double(realMatrix.getEntry(row, column)));
			}
			roMatrix.add(currentRow);
		}
		return roMatrix;
	}

	/**
	 * Validate that a ro matrix is triangular
	 * 
	 * @param roMatrix
	 */
	public static void verifyRoMatrixIsTriangular(List<List<Double>> roMatrix)
	{
		int rows = roMatrix.size();
		for (int i = 0; i < rows; i++)
		{
			List<Double> row = roMatrix.get(i);
			if (row.size() != (i + 1))
			{
				throw new TransformationException("Unable to transform FactorRiskModelRO: poorly formed covarianceMatrix.");
			}
		}
	}

	/**
	 * Populate a real matrix with a covariance matrix. The covariance matrix must be lower triangular; each entry below the diagonal is
	 * mirrored to the matching entry above the diagonal, so the result is symmetric.
	 * 
	 * @param covarianceMatrix
	 * @return a populated RealMatrix
	 */
	public static RealMatrix buildRealMatrix(List<List<Double>> covarianceMatrix)
	{
		// Checked first so that row.get(i) and row.get(j) below stay in range.
		verifyRoMatrixIsTriangular(covarianceMatrix);
		int rows = covarianceMatrix.size();
		RealMatrix matrix = new Array2DRowRealMatrix(rows, rows);
		for (int i = 0; i < rows; i++)
		{
			List<Double> row = covarianceMatrix.get(i);
			// A null cell throws NullPointerException when unboxed.
			Double cellValue = row.get(i);
			matrix.setEntry(i, i, cellValue.doubleValue());
			for (int j = 0; j < i; j++)
			{
				Double symmetricCellValue = row.get(j);
				matrix.setEntry(i, j, symmetricCellValue);
				// Mirroring gives a symmetric matrix, the inverse of
				// buildCovarianceMatrixFromRealMatrix.
				matrix.setEntry(j, i, symmetricCellValue);
			}
		}
		return matrix;
	}

}
