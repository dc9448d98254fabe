/*
 * Evaluates an arithmetic string of numbers, + − * / and parentheses. toPostfix turns it into
 * postfix order on postfixStack, using operatorStack with ',' as a bottom marker. evaluate then
 * folds the postfix tokens over an operand stack, and each operation goes through BigDecimalUtils.
 * Both stacks are instance fields cleared at the start of each call, so one instance must not run
 * two evaluations at once.
 */
package com.talnetor.note.core.utils;

import java.util.Collections;
import java.util.Stack;

public class ExpressionEvaluator {
    private final Stack<String> postfixStack;
    private final Stack<Character> operatorStack;
    private final int[] operatorPriority;

    public double evaluate(String expression) {
        // 操作数栈
        Stack<String> opsStack = new Stack<>();

        postfixStack.clear();
        operatorStack.clear();
        toPostfix(expression);
        // toPostfix leaves the first token at the bottom; reversing puts it on top, so tokens pop
        // left to right. For "2+3*4" they pop as 2, 3, 4, *, +.
        Collections.reverse(postfixStack);

        while (!postfixStack.isEmpty()) {
            String x = postfixStack.pop();
            char c = x.charAt(0);

            // Parentheses count as operators here, but toPostfix never emits them, so only + − * /
            // reach applyOperator.
            if (isOperator(c)) {
                // 操作符，在操作数栈弹出两个数字，进行运算
                String num2 = opsStack.pop();
                String num1 = opsStack.pop();
                // num1 was pushed first, so it is the left operand; for "8/2", num1 is "8" and
                // num2 is "2".
                String res = applyOperator(num1, num2, c);
                // 将运算结果放回操作数栈
                opsStack.push(res);
            } else {
                // 操作数，直接压入栈中
                opsStack.push(x);
            }
        }
        // Continuing "2+3*4": 3*4 pushes "12.0", then 2+12.0 leaves "14.0", which parses to 14.0.
        return Double.parseDouble(opsStack.pop());
    }

    private String applyOperator(String num1, String num2, char operator) {
        double result;
        switch (operator) {
            case '+':
                result = BigDecimalUtils.add2(num1, num2);
                break;
            case '-':
                result = BigDecimalUtils.subtract2(num1, num2);
                break;
            case '*':
                result = BigDecimalUtils.multiply2(num1, num2);
                break;
            case '/':
                result = BigDecimalUtils.divide2(num1, num2);
                break;
            default:
                return "";
        }
        // Results go back as strings, such as "14.0" or "1.0E10", both of which BigDecimal parses
        // again.
        return String.valueOf(result);
    }

    private boolean isOperator(char t) {
        return t == '+' || t == '-' || t == '*' || t == '/' || t == '(' || t == ')';
    }

    private void toPostfix(String exp) {
        // Marks the bottom of the operator stack; its priority of -1 and the final loop both stop
        // at it.
        operatorStack.push(',');

        char[] chars = exp.toCharArray();
        int num = 0;
        int curIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            char val = chars[i];
            if (isOperator(val)) {
                // 如果是运算符，且前面有数字，压入数字
                if (num > 0) {
                    // A number spans num characters from curIndex; every non-operator character
                    // counts, so "1.5" forms one token.
                    postfixStack.push(new String(chars, curIndex, num));
                }
                // 重置操作数大小
                num = 0;

                // 获取当前运算符栈顶元素
                char peek = operatorStack.peek();

                // 运算符 )
                if (val == ')') {
                    // 右操作符，弹出符号栈的符号，直到遇到 ( 
                    while (operatorStack.peek() != '(') {
                        // Moves operators inside the parentheses to the output until the matching
                        // '('; the '(' itself is dropped next.
                        postfixStack.push(String.valueOf(operatorStack.pop()));
                    }
                    operatorStack.pop();
                    // 当前索引放在右操作符之后
                    curIndex = i + 1;
                } else {
                    // 遇到的不是右操作符，当前运算符优先级比栈顶优先级高，停止出符号
                    while (val != '(' && peek != ',' && comparePriority(val, peek)) {
                        // 弹出单个操作符，直到不满足优先级
                        postfixStack.push(String.valueOf(operatorStack.pop()));
                        // 重新获取栈顶操作符
                        peek = operatorStack.peek();
                    }
                    // 将操作符压入栈中
                    operatorStack.push(val);
                    // 当前索引放在操作符后
                    curIndex = i + 1;
                }
            } else {
                // 操作数，记录个数
                num++;
            }

        }
        // Flushes the trailing number; when the expression ends in ')', num is 0 and nothing is
        // pushed.
        if (num > 1 || (num == 1 && !isOperator(chars[curIndex]))) {
            // 剩余的操作数压入栈中
            postfixStack.push(new String(chars, curIndex, num));
        }
        // Emits the operators still stacked, from top to bottom, leaving the ',' marker.
        while (operatorStack.peek() != ',') {
            // 栈顶不为 , 号，持续弹栈
            postfixStack.push(String.valueOf(operatorStack.pop()));
        }
    }

    {
        this.postfixStack = new Stack<>();
        this.operatorStack = new Stack<>();
        // 运算符优先级，下标为字符减去 '('
        this.operatorPriority = new int[]{0, 3, 2, 1, -1, 1, 0, 2};
    }

    //isp(in stack priority)栈内优先数
    //icp(in coming priority)栈外优先数

    public boolean comparePriority(char in, char isp) {
        // True when the stacked operator binds at least as tightly as the incoming one, so it is
        // output first; in "8-3+1", '-' leaves when '+' arrives (1 ≥ 1), giving (8-3)+1.
        return operatorPriority[isp - 40] >= operatorPriority[in - 40];
    }
}
