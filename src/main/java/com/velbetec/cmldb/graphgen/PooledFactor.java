/*
 * Builds an in-memory CDBFactor from a caller-given name plus separately generated random
 * annotation and text; nothing is inserted into the database.
 */
package com.velbetec.cmldb.graphgen;

import com.velbetec.cmldb.CDBFactor;

public class PooledFactor {

    private CDBFactor factor;

    public PooledFactor(String name){
        factor = createRandomFactor(name);
    }


    private CDBFactor createRandomFactor(String name) {

        CDBFactor factor = new CDBFactor();
        factor.setFactorAnnotation(RandomStrings.createRandomNDigit(3,"."));
        factor.setFactorText(RandomStrings.createRandomNDigit(3,"."));
        factor.setFactorName(name);
        return factor;
    }
}
