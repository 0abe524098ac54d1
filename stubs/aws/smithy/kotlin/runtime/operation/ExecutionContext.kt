// Stand-in for the runtime's ExecutionContext: this module only passes it on, so it holds nothing.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
