/*
 * Unchecked, so no throws clause is needed; callers read the code back through getMessage.
 */
package com.prinotro.exception;

/**
 * 业务异常，message为错误码，如"0005"
 * @ClassName: PrinotroException
 */
public class PrinotroException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PrinotroException(String code) {
		super(code);
	}
}
