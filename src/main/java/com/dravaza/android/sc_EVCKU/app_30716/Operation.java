/*
 * Holds one arithmetic fact, such as 7 x 3 = 21, with its result computed once in the constructor.
 */
package com.dravaza.android.sc_EVCKU.app_30716;

public class Operation {
    public int firstOperand;
    public int secondOperand;
    char operation;
    int result;

    public Operation(int op1, int op2, char operator)
    {
        // Any operator other than '+', '*' or 'x' leaves result at 0.
        switch (operator)
        {
            case '+':
                result = op1 + op2;
                break;
            case '*':
            case 'x':
                result = op1 * op2;
                break;
        }
        firstOperand = op1;
        secondOperand = op2;
        this.operation = operator;
    }
}
