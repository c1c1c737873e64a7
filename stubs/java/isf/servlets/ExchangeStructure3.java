/*
 * Stand-in for the maker's message framework (isf.servlets), written from this project's callers.
 * The accessors a message structure uses to define its children and to read and write their
 * values.
 */
package isf.servlets;

import java.util.Arrays;

public abstract class ExchangeStructure3 extends ExchangeStructure {

	protected ExchangeStructure3(String sName, boolean bRepeatable, boolean bMandatory) {
		super(sName, bRepeatable, bMandatory);
	}

	// Each append returns the offset at which the array was appended.
	protected int appendFields(ExchangeVariable[] aFields) {
		int iOffset = fields.length;
		fields = append(fields, aFields);
		return iOffset;
	}

	protected int appendSimpleDefinitions(ExchangeVariable[] aDefinitions) {
		int iOffset = simpleDefinitions.length;
		simpleDefinitions = append(simpleDefinitions, aDefinitions);
		return iOffset;
	}

	protected int appendComplexDefinitions(ExchangeStructure[] aDefinitions) {
		int iOffset = complexDefinitions.length;
		complexDefinitions = append(complexDefinitions, aDefinitions);
		return iOffset;
	}

	private static <T> T[] append(T[] aActual, T[] aNuevos) {
		T[] aRetVal = Arrays.copyOf(aActual, aActual.length + aNuevos.length);
		System.arraycopy(aNuevos, 0, aRetVal, aActual.length, aNuevos.length);
		return aRetVal;
	}

	protected ExchangeStructure readFinalStructureForRead(int i) {
		return complexDefinitions[i];
	}

	protected ExchangeStructure readFinalStructureForWrite(int i) {
		return complexDefinitions[i];
	}

	// Gives the value written, or, where none was, the field's default when bDefault is set and
	// null otherwise.
	protected Object readFieldValue(ExchangeVariable oField, boolean bDefault) throws InvalidRequest {
		if (oField.getValueCount() == 0)
			return bDefault ? oField.getDefault() : null;
		return oField.getValueObj(0);
	}

	// A null leaves the field without a value.
	protected void writeFieldValueObj(ExchangeVariable oField, Object oValue) throws InvalidResult {
		oField.oValues.clear();
		if (oValue != null)
			oField.oValues.add(oValue);
	}

	protected void appendFieldValueObj(ExchangeVariable oDefinition, Object oValue) throws InvalidResult {
		oDefinition.oValues.add(oValue);
	}

	protected void removeFieldValueObj(ExchangeVariable oDefinition, int n) throws InvalidResult {
		if (n < 0 || n >= oDefinition.getValueCount())
			throw new InvalidResult("No value " + n + " in " + oDefinition.getName());
		oDefinition.oValues.remove(n);
	}

	// The writes above already hold the values, so the updates have nothing left to do here.
	protected void updateField(ExchangeVariable oField) {
	}

	protected void updateSimpleStructure(ExchangeVariable oDefinition) {
	}

	protected void updateComplexStructure(ExchangeStructure oDefinition) {
	}
}
