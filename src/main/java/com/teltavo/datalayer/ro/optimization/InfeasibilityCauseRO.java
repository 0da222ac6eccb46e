/*
 * Pairs two InfeasibilityRO values as one cause record for JSON output, and the class-level
 * NON_NULL rule omits a null cause. Equality and hash depend on the order of the pair, so (a, b)
 * and (b, a) are not equal.
 */
package com.teltavo.datalayer.ro.optimization;

import com.teltavo.datalayer.ro.TeltavoResourceObject;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonInclude(Include.NON_NULL)
public class InfeasibilityCauseRO extends TeltavoResourceObject {

    private InfeasibilityRO cause1;
    private InfeasibilityRO cause2;
    
    public InfeasibilityCauseRO( InfeasibilityRO cause1, InfeasibilityRO cause2 ) {
        setCause1( cause1 ); 
        setCause2( cause2 );
    }
    
    public InfeasibilityRO getCause1() {
        return cause1;
    }
    
    public void setCause1(InfeasibilityRO cause1) {
        this.cause1 = cause1;
    }
    
    public InfeasibilityRO getCause2() {
        return cause2;
    }
    
    public void setCause2(InfeasibilityRO cause2) {
        this.cause2 = cause2;
    }

    @Override
    public String toString() {
        // CRLF, which is not declared in this class, is inserted between the text of the first
        // cause and that of the second.
        return String.format("InfeasibilityCauseRO [ cause1=%s,%s   cause2=%s]", getCause1(), CRLF, getCause2() );
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires odd seeds, and 17 and 53 both are. Each cause adds its own
        // hashCode, or adds nothing when it is null.
        return new HashCodeBuilder(17, 53)
                .append( getCause1() )
                .append( getCause2() )
                .toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if( o instanceof InfeasibilityCauseRO ) {
            InfeasibilityCauseRO other = (InfeasibilityCauseRO) o;
            return new EqualsBuilder()
                    .append( getCause1(), other.getCause1() )
                    .append( getCause2(), other.getCause2() )
                    .isEquals();
        }
        return false;
    }
    
}
