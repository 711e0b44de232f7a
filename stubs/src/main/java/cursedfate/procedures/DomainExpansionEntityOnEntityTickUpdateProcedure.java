// Stand-in for cursedfate.
package cursedfate.procedures;

public class DomainExpansionEntityOnEntityTickUpdateProcedure {
}
